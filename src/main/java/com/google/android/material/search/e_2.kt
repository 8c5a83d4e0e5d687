/*
 * Routes a View click to one of several account, dialog and onboarding handlers. The constructor's
 * caseIndex picks the branch, and target is cast to the type that branch expects, so a mismatched
 * pairing fails with ClassCastException only when the click happens. Most branches read the
 * target's binding or view model, apply a rapid-click or network guard, and then call a login API,
 * a dialog callback or an activity method. The only state shared across branches is the static
 * PrivacyAffirmSheet flags, which cases 6 and 7 work with. Indices 1, 15 and any other value not
 * listed reach the else branch.
 */
package com.google.android.material.search

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.pelnemex.common.StringUtil
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper
import com.dratalor.account.main.R
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.accountui.ui.activity.AccountRegisterActivity
import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity
import com.melvovan.picwish.lib.common.view.CheckableImageView
import com.melvovan.picwish.module.main.databinding.DialogRenameConversationBinding
import com.melvovan.picwish.module.main.ui.splash.UserCategoryActivity
import account.AccountLoginPwdFragment
import account.AgreePolicyAction
import account.BindPhoneFragment
import account.CaptchaVerifyFragment
import account.LoginFragment
import account.PrivacyAffirmSheet
import account.ResetPasswordFragment
import account.SendCaptchaFragment
import app.setup.AppComponents
import app.account.dialog.ConfirmDialog
import app.account.util.AccountUtils
import app.login3.FacebookLoginManager
import app.login2.OneKeyLoginHelper
import login.dialog.PasswordDialog
import rename.ConfirmDialogFragment
import common2.AuthUtils
import app.prefs.DeviceUtils

/** Click listener that runs the handler selected by [caseIndex] on [target]. */
class e_2(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            2 -> AccountCenterActivity.onCloseClick(target as AccountCenterActivity, view)
            3 -> AccountRegisterActivity.onRegisterClick(target as AccountRegisterActivity, view)
            4 -> AccountWechatHomeActivity.onLoginClick(target as AccountWechatHomeActivity, view)
            5 -> {
                val fragment = target as ConfirmDialog
                val onConfirm = fragment.onConfirm
                // A null onConfirm is skipped, and the dialog is still dismissed.
                onConfirm?.invoke()
                fragment.dismiss()
            }
            6 -> {
                val fragment = target as BindPhoneFragment
                // The whole branch does nothing when AuthUtils.isFastClick() returns true.
                if (!AuthUtils.isFastClick()) {
                    val activity = fragment.getActivity()
                    // With no host activity the policy check is bypassed and execution falls
                    // through to submitBind().
                    if (activity != null) {
                        var policyChecked = true
                        // An unselected ivCheckBox counts as the policy not being accepted. On API
                        // 23 and above, the soft keyboard is hidden using the window token of the
                        // activity's decor view before the sheet appears.
                        if (!fragment.viewBinding.ivCheckBox.isSelected()) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                val currentActivity = fragment.getActivity()
                                if (currentActivity != null) {
                                    val systemService =
                                        currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE)
                                    (systemService as InputMethodManager)
                                        .hideSoftInputFromWindow(
                                            currentActivity.getWindow().getDecorView().getWindowToken(), 0
                                        )
                                }
                            }
                            policyChecked = false
                        }

                        if (!policyChecked) {
                            // The static flags are reset before a new sheet is built, so values
                            // left by an earlier sheet do not carry over.
                            // AgreePolicyAction(fragment) becomes the sheet's onAgree, and the
                            // return means submitBind() is not called on this click.
                            PrivacyAffirmSheet.agreed = false
                            PrivacyAffirmSheet.dismissed = false
                            PrivacyAffirmSheet.termsOpened = false
                            PrivacyAffirmSheet.policyOpened = false
                            val sheet = PrivacyAffirmSheet()
                            sheet.onAgree = AgreePolicyAction(fragment)
                            sheet.show(activity.getSupportFragmentManager(), "")
                            return
                        }
                    }

                    fragment.submitBind()
                }
            }
            7 -> {
                val fragment = target as PrivacyAffirmSheet
                // Let the one-key login SDK continue once the user has agreed.
                if (fragment.isOneKeyLogin && OneKeyLoginHelper.isSupported()) {
                    // agreeAndLogin is looked up by reflection on OneKeyLoginHelper.sdkClass and
                    // invoked with no arguments through AsmPrivacyHookHelper. Any Exception is
                    // logged under "OneKeyUtil" and swallowed, so onAgree and dismiss still run.
                    // This includes the NullPointerException from a null sdkClass and
                    // NoSuchMethodException.
                    try {
                        val sdkClass = OneKeyLoginHelper.sdkClass
                        AsmPrivacyHookHelper.invoke(
                            sdkClass!!.getMethod("agreeAndLogin"),
                            OneKeyLoginHelper.sdkInstance,
                            arrayOf<Any?>()
                        )
                        Log.d("OneKeyUtil", "agreeAndLogin invoke over!")
                    } catch (e: Exception) {
                        Log.e(
                            "OneKeyUtil",
                            "agreeAndLogin " + e.javaClass.simpleName
                        )
                        e.printStackTrace()
                    }
                }

                // onAgree runs whether or not the one-key step applied, and the sheet is dismissed
                // afterwards.
                val onAgree = fragment.onAgree
                onAgree?.invoke()
                fragment.dismiss()
            }
            8 -> {
                val fragment = target as AccountLoginPwdFragment
                // The rate check uses the clicked view's context. A fragment with no activity
                // silently skips starting Facebook login.
                if (!AuthUtils.isRequestTooFast(view.getContext())) {
                    val activity = fragment.getActivity()
                    if (activity != null) {
                        FacebookLoginManager.startLogin(activity)
                    }
                }
            }
            9 -> {
                val fragment = target as LoginFragment
                // Only an AccountLoginActivity host reacts. The second getActivity() read gives a
                // typed, non-null loginActivity before switchLoginMode(true, true) is called on
                // its fragmentHelper.
                if (fragment.getActivity() is AccountLoginActivity) {
                    val currentActivity = fragment.getActivity()
                    var loginActivity: AccountLoginActivity? = null
                    if (currentActivity is AccountLoginActivity) {
                        loginActivity = currentActivity
                    }

                    if (loginActivity != null) {
                        loginActivity.fragmentHelper.switchLoginMode(true, true)
                    }
                }
            }
            10 -> {
                val fragment = target as CaptchaVerifyFragment
                // A too-fast request only shows a toast. Otherwise supportPhone chooses between
                // the phone-or-email flow here and the email-only flow in the else branch.
                if (AuthUtils.isRequestTooFast(fragment.getContext())) {
                    ToastUtil.showSafe(
                        fragment.getContext(),
                        R.string.account__request_too_fast
                    )
                } else if (fragment.supportPhone) {
                    val account: String = fragment.viewBinding.etAccount.getText().toString()
                    val captcha: String = fragment.viewBinding.etCaptcha.getText().toString()
                    fragment.viewModel
                    // Checks run in order and the first failure wins. For example, account ""
                    // gives -1 even when the captcha is also empty. A valid account with captcha
                    // "123" gives -4, because the length is not 4. 1 means every check passed.
                    val checkResult = when {
                        account.length == 0 -> {
                            -1
                        }
                        !DeviceUtils.isValidAccount(account) -> {
                            -2
                        }
                        captcha.length == 0 -> {
                            -3
                        }
                        !(StringUtil.isValidCaptcha(captcha) && captcha.length == 4) -> -4
                        else -> 1
                    }

                    // Each negative code maps to exactly one toast and clears inputValid. Code 1
                    // matches no branch, so it leaves inputValid true.
                    var inputValid = true
                    if (checkResult == -4) {
                        ToastUtil.showSafe(
                            fragment.getContext(),
                            R.string.account_captcha_error
                        )
                        inputValid = false
                    } else if (checkResult == -3) {
                        ToastUtil.showSafe(
                            fragment.getContext(),
                            R.string.account_captcha_empty
                        )
                        inputValid = false
                    } else if (checkResult == -2) {
                        ToastUtil.showSafe(
                            fragment.getContext(),
                            R.string.account_account_illegal
                        )
                        inputValid = false
                    } else if (checkResult == -1) {
                        ToastUtil.showSafe(fragment.getContext(), R.string.account_account_empty)
                        inputValid = false
                    }

                    if (inputValid) {
                        // With no network a toast is shown and the miss is logged with the
                        // "accountReset" label. Otherwise DeviceUtils.isPhoneNumber routes the
                        // account to phone or email captcha login. verifyType is set on the view
                        // model first, and results flow back through its successData and
                        // stateData.
                        if (!NetWorkUtil.isConnectNet(fragment.getContext())) {
                            ToastUtil.show(fragment.getContext(), R.string.account_not_net)
                            AccountUtils.logNoNetwork("ResetCaptchaVerifyFragment", "accountReset")
                        } else if (DeviceUtils.isPhoneNumber(account)) {
                            val viewModel = fragment.viewModel
                            viewModel.verifyType = "phoneVerify"
                            AppComponents.loginApi.loginByPhoneCaptcha(
                                account, captcha, viewModel.successData, viewModel.stateData
                            )
                        } else {
                            val viewModel = fragment.viewModel
                            viewModel.verifyType = "emailVerify"
                            AppComponents.loginApi.loginByEmailCaptcha(
                                account, captcha, viewModel.successData, viewModel.stateData
                            )
                        }
                    }
                } else {
                    // The email-only flow runs the same ordered checks, except the account must
                    // pass StringUtil.isEmail and the toasts refer to email instead of account.
                    val email: String = fragment.viewBinding.etAccount.getText().toString()
                    val captcha: String = fragment.viewBinding.etCaptcha.getText().toString()
                    fragment.viewModel
                    val checkResult = when {
                        email.length == 0 -> {
                            -1
                        }
                        !StringUtil.isEmail(email) -> {
                            -2
                        }
                        captcha.length == 0 -> {
                            -3
                        }
                        !(StringUtil.isValidCaptcha(captcha) && captcha.length == 4) -> -4
                        else -> 1
                    }

                    var inputValid = true
                    if (checkResult == -4) {
                        ToastUtil.showSafe(
                            fragment.getContext(),
                            R.string.account_captcha_error
                        )
                        inputValid = false
                    } else if (checkResult == -3) {
                        ToastUtil.showSafe(
                            fragment.getContext(),
                            R.string.account_captcha_empty
                        )
                        inputValid = false
                    } else if (checkResult == -2) {
                        ToastUtil.showSafe(fragment.getContext(), R.string.account_email_illegal)
                        inputValid = false
                    } else if (checkResult == -1) {
                        ToastUtil.showSafe(fragment.getContext(), R.string.account_email_empty)
                        inputValid = false
                    }

                    if (inputValid) {
                        // This flow always uses email captcha login. Its no-network log uses the
                        // "emailReset" label.
                        if (!NetWorkUtil.isConnectNet(fragment.getContext())) {
                            ToastUtil.show(fragment.getContext(), R.string.account_not_net)
                            AccountUtils.logNoNetwork("ResetCaptchaVerifyFragment", "emailReset")
                        } else {
                            val viewModel = fragment.viewModel
                            viewModel.verifyType = "emailVerify"
                            AppComponents.loginApi.loginByEmailCaptcha(
                                email, captcha, viewModel.successData, viewModel.stateData
                            )
                        }
                    }
                }
            }
            11 -> {
                val fragment = target as ResetPasswordFragment
                val binding = fragment.viewBinding
                // The icon's selected state is set to the opposite of the current visibility
                // before toggling, so afterwards it matches the new state. For example, hidden
                // text selects the icon and then shows the password.
                binding.ivSetPwdIcon.setSelected(!AccountUtils.isPasswordVisible(binding.etPassword))
                if (AccountUtils.isPasswordVisible(fragment.viewBinding.etPassword)) {
                    AccountUtils.hidePassword(fragment.viewBinding.etPassword)
                } else {
                    AccountUtils.showPassword(fragment.viewBinding.etPassword)
                }
            }
            12 -> {
                val fragment = target as SendCaptchaFragment
                // After the fast-click guard and a network check, isPhoneAccount decides whether
                // fragment.account gets a phone or an email captcha.
                if (!AuthUtils.isFastClick()) {
                    if (!NetWorkUtil.isConnectNet(fragment.getContext())) {
                        ToastUtil.show(fragment.getContext(), R.string.account_not_net)
                    } else if (fragment.isPhoneAccount) {
                        fragment.getCaptchaViewModel.sendPhoneCaptcha(fragment.account)
                    } else {
                        fragment.getCaptchaViewModel.sendEmailCaptcha(fragment.account)
                    }
                }
            }
            // Cases 13 and 14 act directly on the target, with no guards.
            13 -> (target as CheckableImageView).toggle()
            14 -> (target as PasswordDialog).dismiss()
            16 -> {
                val dialog = target as ConfirmDialogFragment
                // The dialog is dismissed first. onRename is called only when the edited text
                // differs from conversation.title and a listener is set, so unchanged text just
                // closes the dialog. binding!! throws if the binding is null.
                dialog.dismiss()
                if ((dialog.binding!! as DialogRenameConversationBinding).etContent.getText().toString()
                    != dialog.conversation.title
                ) {
                    val listener = dialog.listener
                    if (listener != null) {
                        val binding = dialog.binding!!
                        listener.onRename(
                            dialog,
                            (binding as DialogRenameConversationBinding).etContent.getText().toString()
                        )
                    }
                }
            }
            else -> {
                val activity = target as UserCategoryActivity
                // selectCategory receives the literal "Skip".
                activity.selectCategory("Skip")
            }
        }
    }
}
