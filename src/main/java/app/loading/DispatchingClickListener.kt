/*
 * Runs one of several click behaviours from a single View.OnClickListener, picked by the integer
 * kind and applied to target, which is cast to the type that kind expects. If kind and target
 * don't match, the cast throws ClassCastException when the view is clicked, not when the listener
 * is built. Most branches read state from the target dialog or fragment, check it, and then show a
 * toast, queue work on a background pool, or dismiss the target. The private isAppInstalledCompat
 * helper backs the payment branch's package checks.
 */
package app.loading

import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.pelnemex.payment.R
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity
import com.melvovan.picwish.lib.base.view.MaterialProgressButton
import app.dialog.ConfirmDialog
import app.user.UserManager
import app.payment4.WeChatPayContext
import app.payment4.WechatPayTask
import payment2.PaymentDialog
import account.AgreeAndLoginAction
import account.OtherLoginSheet
import account.PasswordLoginFragment
import account.PrivacyAffirmSheet
import app.account.util.AccountUtils
import app.prefs.DeviceUtils
import app.login3.DingTalkLoginManager
import dialogs.QuitAppDialog
import photo.picker.PhotoWallFragment
import common2.AuthUtils

/**
 * Click listener that runs the action selected by [kind] on [target].
 */
class DispatchingClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    /**
     * Any kind not handled explicitly, including 2 and any negative value, falls to the else
     * branch and is cast to PhotoWallFragment.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Dismisses before notifying, so onCancel runs with the dialog already closing; a null
            // callback just skips the notification.
            0 -> {
                val dialog = target as LoadingDialog
                dialog.dismiss()
                val callback = dialog.callback
                if (callback != null) {
                    callback.onCancel()
                }
            }

            1 -> {
                val dialog = target as PaymentDialog
                // When offline, the toast shows only if the dialog still has an activity, and the
                // early return leaves the dialog open.
                if (!NetWorkUtil.isNetConnect(dialog.context)) {
                    if (dialog.activity != null) {
                        ToastUtil.showSafe(dialog.context, R.string.network_exception)
                    }
                    return
                }
                if (dialog.googleMode) {
                    dialog.activity?.let { activity ->
                        if (!activity.isFinishing) {
                            // The second package is checked only if the first exists, because &&
                            // short-circuits; a toast appears when either is missing.
                            val isGAServiceInstalled = isAppInstalledCompat(activity, "com.google.android.gms")
                            val isPlayStoreInstalled =
                                isGAServiceInstalled && isAppInstalledCompat(activity, "com.android.vending")
                            if(!isGAServiceInstalled || !isPlayStoreInstalled){
                                ToastUtil.showSafe(activity, R.string.google_pay_not_supported)
                            }else {
                                // Google Play payment has no handler here
                                throw NullPointerException()
                            }
                        }
                    }
                } else {
                    // If the activity is null or finishing, no task is queued and no toast
                    // appears, yet the dialog is still dismissed at the end of this branch.
                    val activity = dialog.activity
                    if (activity != null && !activity.isFinishing) {
                        if (isAppInstalledCompat(activity, "com.tencent.mm")) {
                            val context = WeChatPayContext(activity)
                            val orderInfo = dialog.orderInfo
                            // The task is queued on the pool obtained under this name and gets the
                            // goods id, token and extra read from orderInfo at click time.
                            ThreadManager.getSinglePool("WeChatPayLogic").execute(
                                WechatPayTask(
                                    context,
                                    orderInfo.goodsId,
                                    orderInfo.token,
                                    orderInfo.extra
                                )
                            )
                        } else {
                            ToastUtil.showSafe(dialog.context, R.string.wechat_uninstalled)
                        }
                    }
                }
                // Reached on every connected path of this branch, whether a payment task was
                // queued, a toast was shown or nothing ran.
                dialog.dismiss()
            }

            3 -> {
                val activity = target as AccountCenterActivity
                AccountCenterActivity.onGoogleClicked(activity, view)
            }

            4 -> {
                val activity = target as AccountPhoneHomeActivity
                AccountPhoneHomeActivity.onLoginOtherClick(activity, view)

            }

            5 -> {
                val dialog = target as OtherLoginSheet
                // Repeated rapid clicks are dropped before the agreement check.
                if (AuthUtils.isFastClick(view.context)) {
                    return
                }
                if (!dialog.checkAgreementChecked()) {
                    // These static flags are reset before each new PrivacyAffirmSheet is built, so
                    // values another caller left behind don't carry over to this sheet.
                    PrivacyAffirmSheet.sFinishOnDismiss = false
                    PrivacyAffirmSheet.sOperatorFlag = false
                    PrivacyAffirmSheet.sUseOperatorPolicy = false
                    PrivacyAffirmSheet.sUseLocalizedResourcesPrivacy = false
                    val privacy = PrivacyAffirmSheet()
                    privacy.forceCenterDialog = dialog.forceCenterDialog
                    // The dismiss callback is given this OtherLoginSheet, so the action it runs is
                    // tied to the sheet that opened the privacy dialog.
                    privacy.onDismissCallback = AgreeAndLoginAction(dialog)
                    privacy.show(dialog.parentFragmentManager, "")
                } else {
                    val activity = dialog.activity
                    activity?.let {
                        // Login starts here only when the agreement is already checked and the
                        // sheet still has an activity.
                        DingTalkLoginManager.startLogin(it)
                    }
                }
            }

            6 -> {
                val dialog = target as PasswordLoginFragment
                if (AuthUtils.isFastClick()) {
                    return
                }
                val account: String = dialog.viewBinding.etAccount.text.toString()
                val password: String = dialog.viewBinding.etPassword.text.toString()
                // flag gates each stage in turn: account, then password, then network; the first
                // failing check shows its toast and skips the rest.
                var flag = true
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showSafe(dialog.context, com.dratalor.account.main.R.string.account_account_empty)
                    flag = false
                } else if (!DeviceUtils.isPhoneOrEmail(account)) {
                    ToastUtil.showSafe(dialog.context, com.dratalor.account.main.R.string.account_account_illegal)
                    flag = false
                }
                if (flag) {
                    flag = if (TextUtils.isEmpty(password)) {
                        ToastUtil.showSafe(dialog.context, com.dratalor.account.main.R.string.account_password_empty)
                        false
                    } else {
                        // Accepted lengths are 6 to 20 inclusive: a 6-character password passes,
                        // while a 5- or 21-character one fails.
                        if (password.length < 6 || password.length > 20) {
                            ToastUtil.showSafe(dialog.context, com.dratalor.account.main.R.string.account__password_invalid)
                            false
                        } else {
                            true
                        }
                    }
                    if (flag) {
                        // When offline, the account text is read again to label the logged error:
                        // "phonepassword" if it is a mobile number, otherwise "emailpassword".
                        if (!NetWorkUtil.isConnectNet(dialog.activity)) {
                            ToastUtil.show(dialog.activity, com.dratalor.account.main.R.string.account_not_net)
                            var action = "phonepassword"
                            if (!DeviceUtils.isMobileNumber(dialog.viewBinding.etAccount.text.toString())) {
                                action = "emailpassword"
                            }
                            AccountUtils.logNetworkError("PwdCNFragment", action)
                        } else {
                            // Reached only with a non-empty phone-or-email account and a 6 to 20
                            // character password while connected.
                            dialog.viewModel.login(account, password)
                        }
                    }
                }
            }

            7 -> {
                val dialog = target as ConfirmDialog
                val callback = dialog.listener
                if (callback != null) {
                    callback.onConfirm(dialog)
                }
            }

            8 -> {
                val button = target as MaterialProgressButton
                if (!button.processing) {
                }
            }

            9 -> {
                val dialog = target as QuitAppDialog
                // Login info is cleared before the callback runs, so onQuit sees the logged-out
                // state; the dialog is dismissed last.
                UserManager.getInstance().clearLoginInfo("Quit", true)
                dialog.callback?.onQuit()
                dialog.dismiss()
            }

            else -> {
                val dialog = target as PhotoWallFragment
                dialog.dismiss()
            }
        }
    }

    /**
     * Returns true only when the package manager finds the package; an empty name returns false at
     * once, and any exception, including package-not-found, is mapped to false.
     */
    private fun isAppInstalledCompat(activity: FragmentActivity, packageName: String): Boolean {
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        return try {
            activity.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Exception) {
            false
        }
    }
}
