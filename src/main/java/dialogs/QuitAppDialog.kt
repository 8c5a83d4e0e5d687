/*
 * Shows a rounded white confirmation dialog that logs the user out. Confirming clears the login
 * info, then notifies the optional callback, then closes the dialog, while cancelling only closes
 * it. setupViews styles the dialog and wires the buttons, and onViewCreated sizes the window to
 * the screen width minus fixed side margins.
 */
package dialogs

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.support.CommonUtils
import app.user.UserManager
import callbacks.QuitListener
import com.melvovan.picwish.lib.base.R
import com.melvovan.picwish.module.main.databinding.DialogQuitAppBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ui.base.BaseDialogFragment

class QuitAppDialog :
  BaseDialogFragment<DialogQuitAppBinding>(DialogQuitAppBinding::inflate) {
  var callback: QuitListener? = null

  override fun setupViews(savedInstanceState: Bundle?) {
    dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation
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

    // Cancel closes the dialog and leaves the login info untouched.
    binding!!.cancelBtn.setOnClickListener { dismissAllowingStateLoss() }
    binding!!.confirmBtn.setOnClickListener {
      // Login info is cleared first (as DispatchingClickListener kind 9 does), so the listener
      // runs after logout, before the dialog is dismissed.
      UserManager.getInstance().clearLoginInfo("Quit", true)
      callback?.onQuit()
      // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host's state
      // has already been saved.
      dismissAllowingStateLoss()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    dialog?.window?.attributes?.apply {
      // Width is the screen width minus a 43dp margin on each side, rounded to whole pixels; at
      // density 3 on a 1080px screen that is 1080 - 129 * 2 = 822.
      width =
        CommonUtils.getScreenWidth() - (Resources.getSystem().displayMetrics.density * 43 + 0.5f).toInt() * 2
      height = WindowManager.LayoutParams.WRAP_CONTENT
    }
  }

  companion object {
    const val DEFAULT_CODE = 0
  }
}
