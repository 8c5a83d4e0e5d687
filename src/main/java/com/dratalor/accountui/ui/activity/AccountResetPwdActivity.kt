/*
 * Runs a two-step password reset in one container: a captcha-check fragment and a new-password
 * fragment, both added under fixed tags so that instances restored by the fragment manager are
 * reused. The user id and token extras are read in initVariables, and initViewModel then shows the
 * password step directly when both are non-empty, otherwise the captcha step. Once attached to the
 * window, each verified user result from the captcha fragment passes its token and user id to the
 * password fragment, swaps which fragment is visible and raises the keyboard on the password
 * field. The lateinit fragment fields are set only in initViewModel, so that must run before
 * onAttachedToWindow reads them.
 */
package com.dratalor.accountui.ui.activity

import android.content.Intent
import android.os.Build
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import account.CaptchaVerifyFragment
import account.ResetPasswordFragment
import account2.BaseUserInfo
import app.ui.BaseInputFragment.Companion as KeyboardUtil
import statusbar.StatusBarHelper
import bg.CommonUtils.Companion.finishWithTransition
import app.account.viewmodel.AccountResetViewModel as ResetPwdViewModel
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountActivityAccountResetPwdBinding

class AccountResetPwdActivity : BaseAccountActivity<WxaccountActivityAccountResetPwdBinding>() {
    private lateinit var resetNewPwdFragment: ResetPasswordFragment
    private lateinit var captchaVerifyFragment: CaptchaVerifyFragment
    private lateinit var viewModel: ResetPwdViewModel
    /**
     * Empty means the extra was not passed, and initViewModel skips the captcha step only when
     * both userId and token are non-empty.
     */
    private var userId: String = ""
    private var token: String = ""

    companion object {
        /** A checked code: the password step takes the token (and the user id, when given) and shows. */
        @JvmStatic
        fun onCaptchaVerified(activity: AccountResetPwdActivity, bean: BaseUserInfo?) {
            // A null result changes nothing, so the captcha step stays visible.
            bean ?: return
            activity.resetNewPwdFragment.token = bean.apiToken
            // A null userId leaves the password fragment's current id in place.
            bean.userId?.let { activity.resetNewPwdFragment.userId = it }
            activity.supportFragmentManager.beginTransaction()
                .hide(activity.captchaVerifyFragment).show(activity.resetNewPwdFragment).commitAllowingStateLoss()
        }
    }

    /**
     * Shared by the close button and the back press, so both paths call closeKeyBord before
     * finishing.
     */
    private fun finishWithAnimation() {
        closeKeyBord()
        finishWithTransition()
    }

    override fun initVariables(intent: Intent) {
        super.initVariables(intent)
        // A missing extra becomes "" rather than null.
        userId = intent.getStringExtra("extra_user_id") ?: ""
        token = intent.getStringExtra("extra_token") ?: ""
    }

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this)
        viewBinding.ivClose.setOnClickListener {
            finishWithAnimation()
        }
    }

    override fun initData() {
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(ResetPwdViewModel::class.java)

        // One transaction carries both adds and the hide/show, so the fragments appear with their
        // final visibility in a single commit.
        val transaction = supportFragmentManager.beginTransaction()

        // A fragment restored after recreation is found by its tag and reused, which keeps a
        // second copy out of fl_content_layout.
        val fragment = supportFragmentManager.findFragmentByTag("ResetCaptchaVerifyFragment")
        if (fragment == null) {
            captchaVerifyFragment = CaptchaVerifyFragment().also { ch ->
                transaction.add(R.id.fl_content_layout, ch, "ResetCaptchaVerifyFragment")
            }
        } else {
            captchaVerifyFragment = fragment as CaptchaVerifyFragment
        }

        val fragment2 = supportFragmentManager.findFragmentByTag("ResetNewPwdFragment")
        if (fragment2 == null) {
            resetNewPwdFragment = ResetPasswordFragment().also { f ->
                transaction.add(R.id.fl_content_layout, f, "ResetNewPwdFragment")
            }
        } else {
            resetNewPwdFragment = fragment2 as ResetPasswordFragment
        }

        // Already verified: go straight to entering the new password
        if (userId.isNotEmpty() && token.isNotEmpty()) {
            resetNewPwdFragment.userId = userId
            resetNewPwdFragment.token = token
            resetNewPwdFragment.showNewPasswordTitle = true
            transaction.hide(captchaVerifyFragment)
                .show(resetNewPwdFragment)
                .commitAllowingStateLoss()
        } else {
            transaction.hide(resetNewPwdFragment)
                .show(captchaVerifyFragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is bound to this activity's lifecycle.
        captchaVerifyFragment.verifyViewModel.userLiveData.observe(this) { bean ->
            KeyboardUtil.hideKeyboard(captchaVerifyFragment.viewBinding.etCaptcha)
            resetNewPwdFragment.token = bean.apiToken
            bean.userId?.let {
                resetNewPwdFragment.userId = it
            }
            supportFragmentManager.beginTransaction()
                .hide(captchaVerifyFragment)
                .show(resetNewPwdFragment)
                .commitAllowingStateLoss()

            // This runs only on API 23 and above, and only while the password fragment has an
            // activity; it calls both the fragment's showKeyboard and the InputMethodManager on
            // etPassword.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) resetNewPwdFragment.activity?.let { activity ->
                resetNewPwdFragment.showKeyboard(resetNewPwdFragment.binding.etPassword)
                val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(resetNewPwdFragment.binding.etPassword, 0)
            }
        }
    }


    override fun onBackPressed() {
        finishWithAnimation()
    }
}
