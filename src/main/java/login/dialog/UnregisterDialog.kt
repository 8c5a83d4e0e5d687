/*
 * Shows a blurred confirmation dialog over transparent system bars with a light status bar;
 * confirm asks the assigned UnregisterPresenter to proceed via onUnregisterRequested, and cancel
 * just dismisses.
 */
package login.dialog

import android.os.Bundle
import android.view.View
import app.utils.AppHelper
import com.melvovan.picwish.lib.base.R
import com.melvovan.picwish.module.login.databinding.LoginDialogConfirmUnregisterBinding
import login.presenter.UnregisterPresenter
import statusbar.StatusBarHelper
import ui.dialog.BlurDialog

class UnregisterDialog : BlurDialog<LoginDialogConfirmUnregisterBinding>(LoginDialogConfirmUnregisterBinding::inflate) {
    /**
     * Must be set before confirm is tapped, since an unassigned lateinit throws on access.
     */
    internal lateinit var presenter: UnregisterPresenter

    override fun setupViews(savedInstanceState: Bundle?) {
        AppHelper.setTransparentSystemBars(this)
        // If the fragment has no activity, the status bar step is skipped.
        activity?.let {
            StatusBarHelper.setLightStatusBar(it)
        }

        applyBlur(binding.blurView)

        dialog?.window?.attributes?.let {
            it.windowAnimations = R.style.ConfirmDialogAnimation
        }

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        binding.confirmBtn.setOnClickListener {
            presenter.onUnregisterRequested()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    companion object {
        const val requestCode = 0
    }
}
