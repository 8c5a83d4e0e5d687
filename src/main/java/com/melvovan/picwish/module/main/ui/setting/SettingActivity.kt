/*
 * Shows the settings screen: privacy and terms links opened in WebViewActivity, plus account
 * deletion and logout for signed-in users. Login state is read once in initView, so the two
 * account entries keep their visibility until the activity is recreated. Like the account screen,
 * it finishes when an AccountInfoEvent is posted or when QuitAppDialog reports back through
 * onQuit.
 */
package com.melvovan.picwish.module.main.ui.setting

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.user.UserManager
import com.jeremyliao.liveeventbus.LiveEventBus
import callbacks.QuitListener
import com.melvovan.picwish.lib.common.ui.BaseActivity
import com.melvovan.picwish.module.main.R
import com.melvovan.picwish.module.main.databinding.ActivitySettingBinding
import com.melvovan.picwish.module.main.ui.web.WebViewActivity
import dialogs.QuitAppDialog
import app.account.event.AccountInfoEvent
import bg.CommonUtils.Companion.finishWithTransition
import bg.CommonUtils.Companion.navigateToRoute
import bg.CommonUtils
import app.support.CommonUtils.invokeLegalLink

class SettingActivity : BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate),
    View.OnClickListener, QuitListener {
    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this

        // Signed-out users get neither the delete-account row nor the logout button, so those
        // click branches can only fire when logged in.
        if (UserManager.getInstance().isLoggedIn()) {
            binding.unregisterRl.visibility = View.VISIBLE
            binding.quitBtn.visibility = View.VISIBLE
        } else {
            binding.unregisterRl.visibility = View.GONE
            binding.quitBtn.visibility = View.GONE
        }
        // Any AccountInfoEvent closes this screen too, whatever its payload.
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

            R.id.privacyPolicyRl -> {
                // The title and URL from invokeLegalLink go to WebViewActivity as extras; true
                // here and false under termsRl pick the page.
                invokeLegalLink(this, true) { webTitle, webUrl ->
                    CommonUtils.startActivityWithTransition(
                        this@SettingActivity,
                        WebViewActivity::class.java,
                        bundleOf(
                            "key_web_title" to webTitle,
                            "key_web_url" to webUrl
                        )
                    )
                }
            }

            R.id.termsRl -> {
                invokeLegalLink(this, false) { webTitle, webUrl ->
                    CommonUtils.startActivityWithTransition(
                        this@SettingActivity,
                        WebViewActivity::class.java,
                        bundleOf(
                            "key_web_title" to webTitle,
                            "key_web_url" to webUrl
                        )
                    )
                }
            }

            R.id.quitBtn -> {
                val dialog = QuitAppDialog()
                dialog.show(supportFragmentManager, "")
            }

            // The null argument means the route is opened without extras.
            R.id.unregisterRl -> {
                navigateToRoute("/login/DeleteAccountActivity", null)
            }
        }
    }

    /**
     * Reached when the QuitAppDialog attached above invokes its callback.
     */
    override fun onQuit() {
        finishWithTransition()
    }

    companion object {
        const val defaultCode: Int = 0
    }
}
