/*
 * Presents a new-version prompt built from a VersionInfo passed in the arguments under
 * "versionInfo", and lists its update logs through a RecyclerView adapter. setupViews reads the
 * arguments, then styles and fills the views; onResume adds back-key handling, and onViewCreated
 * sizes the window. A forced update hides the close button and makes back finish the host
 * activity. Tapping update closes the dialog and reports true to the listener.
 */
package dialogs

import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.support.CommonUtils
import app.ui.input.setVisible
import app.update.UpdateDescAdapter
import callbacks.BoolCallback
import com.melvovan.picwish.lib.base.R
import com.melvovan.picwish.module.main.data.VersionInfo
import com.melvovan.picwish.module.main.databinding.DialogUpdateBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ui.base.BaseDialogFragment

class UpdateDialog :
  BaseDialogFragment<DialogUpdateBinding>(DialogUpdateBinding::inflate) {
  var versionInfo: VersionInfo? = null
  @JvmField
  var listener: BoolCallback? = null

  val adapter = lazy { UpdateDescAdapter() }

  override fun setupViews(savedInstanceState: Bundle?) {
    val parcelable =
      arguments?.getParcelable<VersionInfo>("versionInfo")
    // Without version info there is nothing to show, so the dialog closes before any view is
    // touched.
    if (parcelable == null) {
      dismiss()
      return
    }

    versionInfo = parcelable

    dialog?.window?.attributes?.windowAnimations = R.style.Animation_BottomSheet
    // white background with 12dp rounded corners
    ViewCompat.setBackground(
      binding!!.root,
      MaterialShapeDrawable(
        ShapeAppearanceModel().toBuilder()
          .setAllCornerSizes(Resources.getSystem().displayMetrics.density * 12 + 0.5f)
          .build()
      ).apply {
        fillColor = ContextCompat.getColorStateList(requireContext(), R.color.white)
      }
    )

    binding!!.versionTv.text = String.format(getString(R.string.key_new_version), parcelable.versionName)
    binding!!.recycler.adapter = adapter.value

    // show update description
    val descriptions = parcelable.updateLogs
    // Null or empty logs leave the adapter's list as it was.
    if (!descriptions.isNullOrEmpty()) {
      adapter.value.apply {
        this.descriptions.clear()
        this.descriptions.addAll(descriptions)
        notifyDataSetChanged()
      }
    }

    binding!!.closeIv.setVisible(parcelable.forceUpdate.not())
    binding!!.closeIv.setOnClickListener { dismissAllowingStateLoss() }
    // The dialog is dismissed before the listener runs, so the listener is called after the close
    // has been requested.
    binding!!.updateBtn.setOnClickListener {
      dismissAllowingStateLoss()
      listener?.onFlagChanged(true)
    }
  }

  override fun onResume() {
    super.onResume()
    dialog?.setOnKeyListener { _, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_BACK && event.action == MotionEvent.ACTION_UP) {
        // Only key release counts, so one press acts once; if versionInfo is still null, this
        // takes the finish branch.
        if (versionInfo?.forceUpdate == false) dismissAllowingStateLoss() else activity?.finish()
        return@setOnKeyListener true
      }
      false
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    dialog?.window?.attributes?.apply {
      // Width is the screen width minus a 52dp margin on each side; at density 3 on a 1080px
      // screen that is 1080 - 156 * 2 = 768.
      width =
        CommonUtils.getScreenWidth() - (Resources.getSystem().displayMetrics.density * 52 + 0.5f).toInt() * 2
      height = WindowManager.LayoutParams.WRAP_CONTENT
    }
  }

  companion object {
    const val DEFAULT_CODE = 0
  }
}
