/*
 * Shows a transparent, undimmed loading overlay that touches outside cannot close, with optional
 * text from the "loadingText" argument. configureDialog sets the window flags and a transparent
 * background. setupViews shows or hides the label. onViewCreated forces the dim amount to zero,
 * and onResume installs BackKeyListener.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.ui.input.setVisible
import com.melvovan.picwish.lib.base.databinding.DialogNewLoadingBinding
import ui.base.BaseDialogFragment

class LoadingDialog : BaseDialogFragment<DialogNewLoadingBinding>(
    DialogNewLoadingBinding::inflate
) {

    companion object {
        const val DEFAULT_INT = 0

    }


    override fun configureDialog() {
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun setupViews(savedInstanceState: Bundle?) {


        // Missing arguments, or a null or empty string, all hide the label.
        arguments?.getString("loadingText").also {
            if (it.isNullOrEmpty()) {
                binding.loadingTv.setVisible(false)
            } else {
                binding.loadingTv.setVisible(true)
                binding.loadingTv.text = it
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.apply {
            dimAmount = 0f
            // Setting the attributes back makes the window apply the changed dim amount.
            dialog?.window?.attributes = this
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume and replaces any key listener set before.
        dialog?.setOnKeyListener(BackKeyListener())
    }
}
