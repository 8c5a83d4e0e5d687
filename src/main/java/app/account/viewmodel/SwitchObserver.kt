/*
 * Dispatches LiveData changes to account, chat, settings and photo screens through one Observer
 * whose fixed integer case picks a branch. Each branch casts target and the emitted value to the
 * types it expects. Several branches only forward the value to a static handler on an activity or
 * utility class. Others log verify errors, drive loading and error dialogs, or refresh views and
 * adapters. Branches 8, 9 and 10 ignore the emitted value.
 */
package app.account.viewmodel

import account.BindFailAction
import account.BindPhoneFragment
import account.CaptchaVerifyFragment2
import account.ResetPasswordFragment
import account2.BaseUserInfo
import account2.BindingInfo
import androidx.lifecycle.Observer
import app.account.dialog.ConfirmDialog
import app.home.chat.MineFragment
import app.support.CommonUtils
import com.pelnemex.common.network.NetWorkUtil
import com.dratalor.account.main.R
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity
import com.dratalor.accountui.ui.activity.AccountRegisterActivity
import com.melvovan.picwish.lib.base.BaseApplication
import com.melvovan.picwish.module.main.ui.chat.ChatActivity
import com.melvovan.picwish.module.main.ui.setting.AccountInfoActivity
import com.zhy.http.okhttp.model.State
import common2.ErrorDialogHelper
import app.login.event.LoginEvent.AccountLoginResult
import photo.picker.PhotoWallFragment
import toast.ToastUtils

/**
 * case picks the branch and target is the object that branch casts; both are fixed at
 * construction.
 */
class SwitchObserver(val `case`: Int, val target: Any) : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        when (`case`) {
            0 -> {
                val vm = target as AccountVerifyViewModel
                // Only errors are logged, together with the account under verification; null,
                // loading and success states are ignored.
                val state = p0 as State?
                if (state is State.Error) {
                    com.pelnemex.common.logger.Logger.d(
                        "AccountVerifyViewModel",
                        "verify error account=${vm.account}, error=$state"
                    )
                }
            }
            1 -> {
                // A null value or one that is not BindingInfo fails the cast.
                AccountCenterActivity.onBindingDataChanged(target as AccountCenterActivity, p0 as BindingInfo)
            }
            2 -> {
                AccountLoginActivity.onUnbindEvent(target as AccountLoginActivity, p0 as AccountLoginResult)
            }
            3 -> {
                // The value is passed on without a cast.
                AccountPhoneHomeActivity.onSameCloseEvent(target as AccountPhoneHomeActivity, p0)
            }
            4 -> {
                AccountRegisterActivity.finishOnEventLogin(target as AccountRegisterActivity, p0 as BaseUserInfo)
            }
            5 -> {
                // Mirrors ActionObserver's email-bind branch for phone binding: loading shows the
                // dialog, and 11020 opens a confirm dialog whose confirm runs BindFailAction.
                // Other errors use ErrorDialogHelper with code 3, and any other state hides the
                // dialog.
                val fragment = target as BindPhoneFragment
                val state = p0 as State?
                val activity = fragment.activity as? AccountBinderActivity
                if (activity != null) {
                    if (state is State.Loading) {
                        activity.showLoadingDialog("", false)
                    } else if (state is State.Error) {
                        activity.hideLoadingDialog()
                        // 11020: the phone number is already bound to another account
                        if (state.status == 11020) {
                            // The shared pending fields are reset first so an earlier dialog's
                            // text does not leak into this one.
                            ConfirmDialog.pendingTitle = ""
                            ConfirmDialog.pendingPrefix = ""
                            ConfirmDialog.pendingContent = ""
                            ConfirmDialog.pendingConfirmText = ""
                            ConfirmDialog.pendingCancelText = ""
                            val dialog = ConfirmDialog()
                            val message = fragment.getString(R.string.account_center_alreadyPhoneBoundAnotherUser)
                            dialog.updateContent(message)
                            ConfirmDialog.pendingContent = message
                            dialog.confirmCallback = BindFailAction(fragment)
                            dialog.show(fragment.childFragmentManager, "")
                        } else {
                            ErrorDialogHelper.showError(activity, state, 3)
                        }
                    } else {
                        activity.hideLoadingDialog()
                    }
                }
            }
            6 -> {
                val fragment = target as ResetPasswordFragment
                val state = p0 as State?
                if (state is State.Error) {
                    // A detached fragment has no context, so the error is dropped.
                    val context = fragment.context
                    if (context != null) {
                        ErrorDialogHelper.showError(context, state, 4)
                    }
                }
            }
            7 -> {
                val fragment = target as CaptchaVerifyFragment2
                val state = p0 as State?
                if (state is State.Error) {
                    val context = fragment.context
                    if (context != null) {
                        // Unlike the reset-password branch, no error code is passed.
                        ErrorDialogHelper.showError(context, state)
                    }
                }
            }
            8 -> {
                val activity = target as ChatActivity
                // Refresh is always stopped; the network toast appears only when the device has no
                // connection.
                activity.binding.chatSwipeRefreshLayout.isRefreshing = false
                if (!NetWorkUtil.isConnectNet(BaseApplication.instance.applicationContext)) {
                    ToastUtils.showToastById(activity, com.melvovan.picwish.lib.base.R.string.key_network_error)
                }
            }
            9 -> {
                val fragment = target as MineFragment
                fragment.refreshLoginState()
            }
            10 -> {
                CommonUtils.onAccountInfoChanged(target as AccountInfoActivity)
            }
            else -> {
                val fragment = target as PhotoWallFragment
                // The cast is unchecked, so element types are not verified here; the adapter's
                // items are replaced wholesale and fully redrawn.
                @Suppress("UNCHECKED_CAST")
                val list = p0 as List<Nothing>
                val adapter = fragment.bucketAdapter
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
