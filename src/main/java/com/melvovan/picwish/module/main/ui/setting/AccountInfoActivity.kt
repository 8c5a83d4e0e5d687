/*
 * Shows the signed-in user's ID and account actions: copy the ID, log out through QuitAppDialog,
 * open account deletion by route, and open the account center from LoginService. The screen closes
 * itself when an AccountInfoEvent is posted on LiveEventBus, or when the quit dialog calls onQuit.
 * The fragment attach listener links the two, giving each QuitAppDialog this activity as its
 * callback.
 */
package com.melvovan.picwish.module.main.ui.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import app.user.UserManager
import com.jeremyliao.liveeventbus.LiveEventBus
import callbacks.QuitListener
import com.melvovan.picwish.lib.base.R as BaseR
import com.melvovan.picwish.lib.common.ui.BaseActivity
import com.melvovan.picwish.module.login.export.provider.LoginService
import com.melvovan.picwish.module.main.R
import com.melvovan.picwish.module.main.databinding.BottomSheetDialogAccountBinding
import dialogs.QuitAppDialog
import app.account.event.AccountInfoEvent
import bg.CommonUtils.Companion.finishWithTransition
import bg.CommonUtils.Companion.navigateToRoute
import app.router.ServiceLocator
import toast.ToastUtils

class AccountInfoActivity : BaseActivity<BottomSheetDialogAccountBinding>(BottomSheetDialogAccountBinding::inflate),
    View.OnClickListener, QuitListener {
    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this

        binding.uidTv.text = UserManager.getInstance().getVipInfo()?.userId

        // The OR keeps the view's existing paint flags and adds only the underline.
        binding.unregisterTv.paintFlags = binding.unregisterTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The event's payload is ignored, and observe(this) stops delivery once the activity's
        // lifecycle ends.
        LiveEventBus.get<Any>(AccountInfoEvent::class.java.name).observe(this) {
            finishWithTransition()
        }

        // Lets the quit dialog report back to this activity
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is QuitAppDialog) {
                fragment.callback = this
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                finishWithTransition()
            }

            R.id.quitBtn -> {
                val dialog = QuitAppDialog()
                dialog.show(supportFragmentManager, "")
            }

            R.id.unregisterTv -> {
                navigateToRoute("/login/DeleteAccountActivity", null)
            }

            R.id.copyTv -> {
                // Both returns leave onClick silently if there is no user ID or no clipboard
                // service, so nothing is copied and no toast is shown.
                val uid = UserManager.getInstance().getVipInfo()?.userId ?: return
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager ?: return
                val clip = ClipData.newPlainText("Copy UID", uid)
                clipboard.setPrimaryClip(clip)
                ToastUtils.showToastById(applicationContext, BaseR.string.key_copied)
            }

            R.id.accountSafetyTv -> {
                // If no LoginService is registered, the safe call makes the tap do nothing.
                ServiceLocator.getInstance().getService(LoginService::class.java)?.openAccountCenter(this)
            }
        }
    }

    /**
     * Called by QuitAppDialog through the callback set in the attach listener.
     */
    override fun onQuit() {
        finishWithTransition()
    }

    companion object {
        const val defaultCode: Int = 0
    }
}
