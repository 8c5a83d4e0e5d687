/*
 * Welcome screen that waits one second, then either shows the terms dialog or goes straight to
 * MainActivity. The choice rests on the key_show_terms flag in MMKV storage. The flag defaults to
 * true and is set to false only in onAgree, so the dialog returns on every launch until the user
 * agrees. The activity receives the dialog's answer through TermsCallback.
 */
package com.melvovan.picwish.module.main.ui.splash

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import ui.base.BaseDialogFragment
import com.pelnemex.common.business.CommonBusinessApplication
import com.melvovan.picwish.lib.base.BaseApplication
import com.melvovan.picwish.lib.common.ui.BaseActivity
import com.melvovan.picwish.module.login.export.provider.LoginService
import com.melvovan.picwish.module.main.databinding.ActivitySplashBinding
import com.melvovan.picwish.module.main.databinding.DialogTermsBinding
import com.melvovan.picwish.module.main.ui.main.MainActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.router.ServiceLocator
import app.storage2.MmkvStore
import ui.terms.TermsCallback
import ui.terms.TermsDialog
import bg.CommonUtils

class WelcomeActivity : BaseActivity<ActivitySplashBinding>(
    WelcomeActivityBindingInflater
),
    TermsCallback {

    private val isReady = AtomicBoolean(false)

    override fun initView(savedInstanceState: Bundle?) {
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            val action = intent.action
            if (action != null) {
                if (action.equals(Intent.ACTION_MAIN, ignoreCase = false)) {
                    finish()
                }
            }
        }

        with(window) {
            navigationBarColor = Color.BLACK
        }
        // The navigation bar stays black until a fragment such as the terms dialog attaches, and
        // then turns white.
        supportFragmentManager.addFragmentOnAttachListener { _, _ ->
            window.navigationBarColor = getColor(android.R.color.white)
        }

        // lifecycleScope cancels this coroutine if the activity is destroyed during the delay.
        lifecycleScope.launch {
            delay(1000)
            // A missing value shows the terms; a null mmkv skips them and opens MainActivity.
            if (MmkvStore.getInstance().mmkv?.decodeBool("key_show_terms", true) ?: false) {
                val dialog: BaseDialogFragment<DialogTermsBinding> = TermsDialog().apply { callback = this@WelcomeActivity }
                dialog.show(supportFragmentManager, "")
            } else {
                CommonUtils.startActivityWithTransition(this@WelcomeActivity, MainActivity::class.java, null)
                finish()
            }
        }
    }

    override fun onAgree() {
        val application = application as BaseApplication
        // The privacy-dependent setup runs first and the flag is saved only afterwards. If any
        // setup step throws, the terms will show again on the next launch.
        CommonBusinessApplication.getInstance().initAfterAgreePrivacy()
        ServiceLocator.getInstance()
        ServiceLocator.getService(LoginService::class.java)?.logout()
        application.agreePrivacyAndInit()
        val store = MmkvStore.getInstance()
        if (store.mmkv == null) {
            throw IllegalStateException("Please invoke init() method first.")
        }
        store.mmkv?.encode("key_show_terms", false)
        CommonUtils.startActivityWithTransition(this, MainActivity::class.java, null)
        finish()
    }

    /**
     * The flag is left unchanged, so the dialog shows again on the next launch.
     */
    override fun onDisagree() {
        finish()
    }
}
