package app.chat.ui

import androidx.core.os.bundleOf
import app.dialog.DialogCallback
import app.dialog.ConfirmDialog
import bg.CommonUtils
import com.melvovan.picwish.module.main.ui.chat.ChatActivity

/** VIP prompt: onCancel only closes the dialog; onConfirm closes it and opens
 *  the VIP page with key_vip_from = 13. */
class VipPromptListener(private val activity: ChatActivity) : DialogCallback {
    /**
     * Both handlers use dismissAllowingStateLoss, so they still work after the activity has saved
     * its state.
     */
    override fun onCancel(dialog: ConfirmDialog) = dialog.dismissAllowingStateLoss()
    override fun onConfirm(dialog: ConfirmDialog) {
        dialog.dismissAllowingStateLoss()
        with(CommonUtils) { activity.navigateToRoute("/vip/VipActivity", bundleOf("key_vip_from" to 13)) }
    }
}
