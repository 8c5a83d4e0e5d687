/*
 * Builds and shows a blurred two-button dialog whose title, body and button labels come from a
 * builder. ConfirmDialogBuilder.build creates the dialog and shows it at once, using the
 * activity's fragment manager or, failing that, the fragment's child manager. setupViews copies
 * the builder's text into the views and forwards button clicks to the listener. The listener is
 * read only when a button is clicked, so calling setListener after build still works. A click that
 * comes before any listener is set is dropped.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvovan.picwish.lib.base.R
import com.melvovan.picwish.lib.base.databinding.DialogConfirmBinding
import ui.dialog.BlurDialog

class ConfirmDialog(private val builder: ConfirmDialogBuilder) :

    BlurDialog<DialogConfirmBinding>(DialogConfirmBinding::inflate) {

    companion object {
        const val DEFAULT_INT = 0

    }

    internal var listener: DialogCallback? = null

    fun setListener(listener: DialogCallback) {
        this.listener = listener
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }

    override fun setupViews(savedInstanceState: Bundle?) {
        applyBlur(binding.blurView)

        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.ConfirmDialogAnimation
        }

        builder.apply {
            binding.titleTv.text = title
            binding.contentTv.text = content
            binding.cancelBtn.text = cancelText
            binding.confirmBtn.text = confirmText

        }



        // Both handlers pass this dialog to the callback and do not dismiss it themselves.
        binding.cancelBtn.setOnClickListener {
            listener?.onCancel(this)
        }
        binding.confirmBtn.setOnClickListener {
            listener?.onConfirm(this)
        }


    }

    class ConfirmDialogBuilder {
        var activity: AppCompatActivity? = null
        var fragment: Fragment? = null
        var title: String = ""
        var content: String = ""
        var confirmText: String = ""
        var cancelText: String = ""


        fun build(): ConfirmDialog {

            val dialog = ConfirmDialog(this)
            val fragmentActivity = activity
            val fragment = fragment

            // Throws before anything is shown, so no dialog is created without a host.
            if (fragmentActivity == null && fragment == null) {
                throw IllegalArgumentException("Please set activity or fragment.")
            }
            // When both are set, the activity's manager is used and the fragment is ignored.
            if (fragmentActivity != null) {
                dialog.show(fragmentActivity.supportFragmentManager, "")
            } else if (fragment != null) {
                dialog.show(fragment.childFragmentManager, "")
            }


            return dialog

        }

    }


}
