/*
 * Dispatches a View click to a handler chosen by caseIndex, casting target to the type each branch
 * expects. The handlers cover account login screens, several dialogs and a photo picker. Login
 * branches apply a rate guard and check policy agreement or the typed input. They then start a
 * third-party login, go back a fragment or call the view model's login. Dialog branches forward to
 * a listener or callback only when one is set. Index 0 and any index above 8 reach the else
 * branch, which expects a PhotoWallFragment.
 */
package com.google.android.material.search

import android.text.TextUtils
import android.view.View
import com.pelnemex.common.StringUtil
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.dratalor.account.main.R
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity
import account.AccountLoginPwdFragment
import account.AgreeAndLoginQuickAction
import account.PasswordLoginFragment
import account.PrivacyAffirmSheet
import account.OtherLoginSheet
import app.account.util.AccountUtils
import app.login3.WechatLoginManager
import photo.picker.PhotoWallFragment
import app.dialog.ConfirmDialog
import ui.terms.TermsDialog
import dialogs.UpdateDialog
import common2.AuthUtils
import app.prefs.DeviceUtils

/** Click listener that runs the handler selected by [caseIndex] on [target]. */
class g_2(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            1 -> AccountCenterActivity.onLogoutClick(target as AccountCenterActivity, view)
            2 -> AccountPhoneHomeActivity.onPhoneLoginClick(target as AccountPhoneHomeActivity, view)
            3 -> {
                val fragment = target as OtherLoginSheet
                // When the policy is agreed, WeChat login starts from the host activity, and a
                // null activity skips it. Otherwise the shared PrivacyAffirmSheet flags are reset
                // and a fresh sheet is built. It carries over loginMethod, uses
                // AgreeAndLoginQuickAction(fragment) as onAgree, and is shown on the parent
                // fragment manager.
                if (!AuthUtils.isRequestTooFast(view.getContext())) {
                    if (fragment.isPolicyAgreed()) {
                        val activity = fragment.getActivity()
                        if (activity != null) {
                            WechatLoginManager.startLogin(activity)
                        }
                    } else {
                        PrivacyAffirmSheet.agreed = false
                        PrivacyAffirmSheet.dismissed = false
                        PrivacyAffirmSheet.termsOpened = false
                        PrivacyAffirmSheet.policyOpened = false
                        val sheet = PrivacyAffirmSheet()
                        sheet.loginMethod = fragment.loginMethod
                        sheet.onAgree = AgreeAndLoginQuickAction(fragment)
                        sheet.show(fragment.getParentFragmentManager(), "")
                    }
                }
            }
            4 -> {
                val fragment = target as PasswordLoginFragment
                // Switches back to fragmentHelper.previousFragment only when hosted by
                // AccountLoginActivity; any other host ignores the click.
                if (fragment.getActivity() is AccountLoginActivity) {
                    val currentActivity = fragment.getActivity()
                    var loginActivity: AccountLoginActivity? = null
                    if (currentActivity is AccountLoginActivity) {
                        loginActivity = currentActivity
                    }

                    if (loginActivity != null) {
                        val fragmentHelper = loginActivity.fragmentHelper
                        fragmentHelper.switchTo(fragmentHelper.previousFragment)
                    }
                }
            }
            5 -> {
                val fragment = target as AccountLoginPwdFragment
                if (!AuthUtils.isFastClick()) {
                    val account: String = fragment.viewBinding.etAccount.getText().toString()
                    val password: String = fragment.viewBinding.etPassword.getText().toString()
                    val accountValid: Boolean
                    if (TextUtils.isEmpty(account)) {
                        ToastUtil.showSafe(fragment.getContext(), R.string.account_email_empty)
                        accountValid = false
                    } else if (StringUtil.isEmail(account)) {
                        accountValid = true
                    } else {
                        ToastUtil.showSafe(fragment.getContext(), R.string.account_email_illegal)
                        accountValid = false
                    }

                    if (accountValid) {
                        val passwordValid: Boolean
                        if (TextUtils.isEmpty(password)) {
                            ToastUtil.showSafe(fragment.getContext(), R.string.account_password_empty)
                            passwordValid = false
                        } else if (password.length < 6 || password.length > 20) {
                            ToastUtil.showSafe(fragment.getContext(), R.string.account__password_invalid)
                            passwordValid = false
                        } else {
                            passwordValid = true
                        }

                        if (passwordValid) {
                            // The network check uses fragment.activity. The no-network log label
                            // is "phonepassword" or "emailpassword", depending on
                            // DeviceUtils.isPhoneNumber applied to the current field text.
                            if (!NetWorkUtil.isConnectNet(fragment.activity)) {
                                ToastUtil.show(fragment.activity, R.string.account_not_net)
                                val binding = fragment.viewBinding
                                AccountUtils.logNoNetwork(
                                    "PwdFragment",
                                    if (DeviceUtils.isPhoneNumber(binding.etAccount.getText().toString())) "phonepassword" else "emailpassword"
                                )
                            } else {
                                fragment.viewModel.login(account, password)
                            }
                        }
                    }
                }
            }
            6 -> {
                val dialog = target as ConfirmDialog
                // A null listener makes the click do nothing, and this branch never dismisses the
                // dialog itself.
                val listener = dialog.listener
                if (listener != null) {
                    listener.onConfirm(dialog)
                }
            }
            7 -> {
                val dialog = target as UpdateDialog
                dialog.dismiss()
            }
            8 -> {
                val dialog = target as TermsDialog
                // callback.onAgree() runs before dismissAllowingStateLoss(). That call avoids the
                // exception that dismiss() throws once the host has saved its state.
                val callback = dialog.callback
                if (callback != null) {
                    callback.onAgree()
                }

                dialog.dismissAllowingStateLoss()
            }
            else -> {
                val fragment = target as PhotoWallFragment
                // The contentUri of each selected image is copied into an ArrayList. An empty
                // selection or a null callback sends nothing, so the click has no effect.
                val images = fragment.photoAdapter.selectedImages
                val uris = ArrayList(images.map { it.contentUri })
                if (uris.isNotEmpty()) {
                    val callback = fragment.callback
                    if (callback != null) {
                        callback.onImagesSelected(fragment, uris)
                    }
                }
            }
        }
    }
}
