/*
 * Runs a two-step account safety check in one container: a send-captcha fragment, then a verify
 * fragment. initVariables requires the user id, account, token and scene extras, and any missing
 * one closes the page through the back path. initViewModel passes these values to the fragments as
 * arguments, creating a fragment or reusing one by tag, and always opens on the send step. A
 * successful send shows a toast, starts the verify fragment's countdown and makes that fragment
 * visible. A verify result returns RESULT_OK carrying the scene to the caller and finishes.
 * createIntent writes the same extra keys that initVariables reads.
 */
package com.dratalor.accountui.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelnemex.common.util.ToastUtil
import account.CaptchaVerifyFragment2 as SafetyVerifyFragment
import account.SendCaptchaFragment
import api.SceneApi
import app.ui.observer.AppContext
import app.account.viewmodel.AccountVerifyViewModel
import statusbar.StatusBarHelper
import bg.CommonUtils.Companion.finishWithTransition
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountActivityAccountBinderBinding

class AccountSafetyVerifyActivity : BaseAccountActivity<WxaccountActivityAccountBinderBinding>() {
    private lateinit var sendCaptchaFragment: SendCaptchaFragment
    private lateinit var safetyVerifyFragment: SafetyVerifyFragment
    /**
     * These four fields are set only when initVariables finds every extra.
     */
    private lateinit var scene: SceneApi.Scene
    private lateinit var account: String
    private lateinit var userId: String
    private lateinit var token: String

    companion object {
        /** A cancelled verification closes the page. */
        @JvmStatic
        fun cancelObserver(activity: AccountSafetyVerifyActivity, cancelled: Boolean) {
            // A false value does nothing.
            if (cancelled) activity.finishWithAnimation()
        }

        /** The bind page's show flag: a true value closes this page, as a cancelled verification does. */
        @JvmStatic
        fun onShowBindChanged(activity: AccountSafetyVerifyActivity, show: Boolean?) = cancelObserver(activity, show == true)

        /**
         * A null userId, token or scene is stored as is, and initVariables then closes the page.
         * The scene is read back with getSerializableExtra.
         */
        fun createIntent(
            context: Context,
            userId: String?,
            account: String,
            token: String?,
            scene: SceneApi.Scene?
        ): Intent {
            return Intent(
                context,
                AccountSafetyVerifyActivity::class.java
            ).apply {
                putExtra("extra_user_id", userId)
                putExtra("extra_account", account)
                putExtra("extra_token", token)
                putExtra("extra_scene", scene)
            }
        }
    }

    private fun finishWithAnimation() {
        finishWithTransition()
    }

    override fun initVariables(intent: Intent) {
        super.initVariables(intent)
        // Each check returns at the first missing extra, so the later fields stay unset. For
        // example, with no token, both token and scene are left uninitialized.
        val userId = intent.getStringExtra("extra_user_id")
        if (userId == null) {
            // onBackPressed calls finishWithAnimation here, so the page closes.
            onBackPressed()
            return
        }
        this.userId = userId

        val account = intent.getStringExtra("extra_account")
        if (account == null) {
            onBackPressed()
            return
        }
        this.account = account

        val token = intent.getStringExtra("extra_token")
        if (token == null) {
            onBackPressed()
            return
        }
        this.token = token

        // The cast result is null when the extra is absent.
        val scene = intent.getSerializableExtra("extra_scene") as SceneApi.Scene?
        if (scene == null) {
            onBackPressed()
            return
        }
        this.scene = scene
    }

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this)
        viewBinding.ivClose.setOnClickListener {
            finishWithAnimation()
        }
        // Only the left close button is used on this page.
        viewBinding.ivCloseRight.visibility = View.GONE
    }

    override fun initData() {
    }

    override fun initViewModel() {
        // initVariables has closed the page when an extra is missing.
        if (isFinishing) return
        // The fragments hold properties of the same names: these locals make the apply blocks
        // below hand on this activity's values, not the new fragments' unset ones.
        val userId = this.userId; val account = this.account; val token = this.token; val scene = this.scene
        // Both adds and the final hide/show go out in one commit.
        val transaction = supportFragmentManager.beginTransaction()

        // New instances receive arguments, and a fragment found by its tag keeps the arguments it
        // was restored with.
        val fragment = supportFragmentManager.findFragmentByTag("SendCaptchaFragment")
        sendCaptchaFragment = if (fragment == null) {
            SendCaptchaFragment().apply {
                arguments = Bundle().apply {
                    // The send fragment gets only the account and scene, while the verify fragment
                    // gets all four values.
                    putString("extra_account", account)
                    putSerializable("extra_scene", scene)
                }
            }.also { f ->
                transaction.add(R.id.fl_content_layout, f, "SendCaptchaFragment")
            }
        } else {
            fragment as SendCaptchaFragment
        }

        val fragment2 = supportFragmentManager.findFragmentByTag("SafetyVerifyFragment")
        safetyVerifyFragment = if (fragment2 == null) {
            SafetyVerifyFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_user_id", userId)
                    putString("extra_account", account)
                    putString("extra_token", token)
                    putSerializable("extra_scene", scene)
                }
            }.also { f ->
                transaction.add(R.id.fl_content_layout, f, "SafetyVerifyFragment")
            }
        } else {
            fragment2 as SafetyVerifyFragment
        }
        // This runs on every call that passes the isFinishing check, so the send step is shown
        // again even after recreation.
        transaction
            .hide(safetyVerifyFragment)
            .show(sendCaptchaFragment)
            .commitAllowingStateLoss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each successful send result triggers this, with the countdown started before the verify
        // fragment is shown.
        sendCaptchaFragment.captchaViewModel.sendResultLiveData.observe(this) {
            ToastUtil.show(AppContext.context, R.string.account_bind_captcha_success)
            safetyVerifyFragment.captchaViewModel.startCountdown()
            supportFragmentManager
                .beginTransaction()
                .hide(sendCaptchaFragment)
                .show(safetyVerifyFragment)
                .commitAllowingStateLoss()
        }

        // verifyResult is reached through a cast of this view model to AccountVerifyViewModel.
        val vmSafetyVerifyVF = safetyVerifyFragment.viewModel

        (vmSafetyVerifyVF as AccountVerifyViewModel).verifyResult.observe(this) {
            // The result carries only the scene that this page received.
            val data = Intent()
            data.putExtra("extra_scene", scene)
            setResult(RESULT_OK, data)
            // This uses a plain finish, unlike the close paths, which use finishWithTransition.
            finish()
        }
    }

    override fun onBackPressed() {
        // Back closes the whole page from either step, rather than returning to the send step.
        finishWithAnimation()
    }
}
