/*
 * Routes LiveData emissions from the account, chat and VIP screens to screen-specific handling,
 * all through one Observer class. The integer kind picked at construction selects a branch in
 * onChanged. Each branch casts the stored target and the emitted value to the types it expects, so
 * kind, target and the observed LiveData must be paired correctly when the observer is created.
 * Branch 7 edits the shared ChatTaskManager.viewModels map. AccountResetViewModel attaches kind 0
 * to its requestState.
 */
package app.account.viewmodel

import common2.ErrorDialogHelper
import android.os.Looper
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.util.ToastUtil
import com.pelnemex.payment.bean.GoodsData
import com.dratalor.account.main.R
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.accountui.ui.activity.AccountRegisterActivity
import com.dratalor.accountui.ui.activity.AccountSafetyVerifyActivity
import com.dratalor.accountui.ui.activity.BaseAccountActivity
import com.melvovan.picwish.module.login.ui.DeleteAccountActivity
import com.melvovan.picwish.module.main.ui.chat.ChatActivity
import com.melvovan.picwish.module.vip.databinding.VipFragmentBinding
import com.melvovan.picwish.module.vip.databinding.VipNewActivityBinding
import com.melvovan.picwish.module.vip.ui.NewVipActivity
import com.zhy.http.okhttp.model.State
import app.login.event.LoginEvent
import app.account.util.AccountUtils
import app.account.event.AccountInfoEvent
import app.account.model.UserInfo
import app.account.model.VipInfo
import analytics.Analytics
import session.ChatTaskManager
import app.chat.ChatViewModel
import app.chat.ui.VipPromptListener
import app.dialog.ConfirmDialog
import app.network2.ApiException
import app.ui.observer.AppContext
import bg.CommonUtils.Companion.finishWithTransition
import app.support.CommonUtils
import app.vip.VipFragment
import app.vip.VipManager
import report.ReportUtil
import account.BindPhoneFragment
import account.CaptchaVerifyFragment2
import account.ResetPasswordFragment
import account2.BaseUserInfo
import com.melvovan.picwish.lib.base.R as BaseR

/**
 * Shared observer; [kind] selects which handler runs for the observed [target].
 */
class AccountObserver(
    kind: Int,
    target: Any?
) : Observer<Any?> {

    /**
     * Fixed at construction: 0 through 9 each select their own branch, and any other value falls
     * through to the VipFragment branch.
     */
    val kind = kind
    /**
     * Cast without a check in every branch, so a target that does not match its kind throws
     * ClassCastException on the first emission rather than at construction.
     */
    val target = target

    /**
     * Called on every emission of the observed LiveData, so each branch runs again each time a
     * value is posted.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // AccountResetViewModel requestState
                val viewModel = target as AccountResetViewModel
                val state = value as State
                // Only errors are logged; Loading and success states pass through silently. A null
                // error message is sent as an empty string, and status and HTTP code are sent as
                // text.
                if (state is State.Error) {
                    AccountUtils.logLoginFailure(
                        "AccountResetViewModel",
                        viewModel.logTag,
                        "api_error",
                        state.status.toString(),
                        state.errorMessage.orEmpty(),
                        state.httpResponseCode.toString()
                    )
                }
            }
            1 -> {
                // AccountCenterActivity
                AccountCenterActivity.onOneKeyState(target as AccountCenterActivity, value as State)
            }
            2 -> {
                // AccountRegisterActivity
                AccountRegisterActivity.handleRegisterError(
                    target as AccountRegisterActivity,
                    value as State
                )
            }
            3 -> {
                // BindPhoneFragment
                val fragment = target as BindPhoneFragment
                val state = value as State
                // The safe cast gives null when the fragment is detached or hosted elsewhere; the
                // dialog calls are then skipped, but the error dialog below still shows.
                val activity: BaseAccountActivity<*>? = fragment.activity as? AccountBinderActivity
                if (state is State.Loading) {
                    activity?.showLoadingDialog("", false)
                } else if (state is State.Error) {
                    activity?.hideLoadingDialog()
                    // The error dialog uses the context from AppContext rather than the activity,
                    // so it does not depend on the fragment still having a host.
                    val context = AppContext.getContext()
                    ErrorDialogHelper.showError(context, state)
                } else {
                    activity?.hideLoadingDialog()
                }
            }
            4 -> {
                // ResetPasswordFragment
                val fragment = target as ResetPasswordFragment
                // The emitted user is only used when updateUserAfterReset is set, to report a
                // login result tagged "cipherUpdate".
                val user = value as BaseUserInfo
                // The toast is shown before the activity check, so it is attempted even after the
                // fragment has detached.
                ToastUtil.showSafe(fragment.context, R.string.account_change_password_success)
                val activity = fragment.activity
                if (activity != null) {
                    // updateUserAfterReset wins over loginAfterReset; with both false the screen
                    // is only popped.
                    if (fragment.updateUserAfterReset) {
                        CommonUtils.onLoginSuccess(LoginEvent.AccountLoginResult(user, "cipherUpdate"))
                    } else if (fragment.loginAfterReset) {
                        AccountLoginActivity.Companion.start(activity, "phonepassword", "", false)
                    }
                    // Runs after either choice, so the reset screen is always left once a user is
                    // emitted while attached.
                    activity.onBackPressed()
                }
            }
            5 -> {
                // CaptchaVerifyFragment2
                val fragment = target as CaptchaVerifyFragment2
                val state = value as State
                // Same loading and error handling as the BindPhoneFragment branch, but only an
                // AccountSafetyVerifyActivity host gets the loading dialog.
                val activity: BaseAccountActivity<*>? = fragment.activity as? AccountSafetyVerifyActivity
                if (state is State.Loading) {
                    activity?.showLoadingDialog("", false)
                } else if (state is State.Error) {
                    activity?.hideLoadingDialog()
                    val context = AppContext.getContext()
                    ErrorDialogHelper.showError(context, state)
                } else {
                    activity?.hideLoadingDialog()
                }
            }
            6 -> {
                // DeleteAccountActivity
                val activity = target as DeleteAccountActivity
                // The result is only cast and never read, so any emitted AccountInfoEvent
                // closes the screen.
                value as AccountInfoEvent
                activity.finishWithTransition()
            }
            7 -> {
                val chatTask = target as ChatViewModel
                val finished = value as Boolean
                // A false value is ignored; only a true value drops the task.
                if (finished) {
                    val taskMap = ChatTaskManager.viewModels
                    // The key is read from conversationId at removal time, so if it changed after
                    // registration this removes the entry under the new id.
                    taskMap.remove(chatTask.conversationId.value)
                    val tag = "ChatTaskManager"
                    Logger.d(tag, "remove chat task " + chatTask.conversationId.value)
                    Logger.d(tag, "taskMap size " + taskMap.size)
                }
            }
            8 -> {
                val activity = target as ChatActivity
                @Suppress("UNCHECKED_CAST")
                val pair = value as Pair<Boolean, Exception?>
                Logger.e(activity.simpleName, "error.observe key:${pair.first} e:${pair.second}")
                // Refresh stops for every error, before the failure is classified.
                activity.binding.chatSwipeRefreshLayout.isRefreshing = false
                val error = pair.second
                // A null error, any other exception type, or an ApiException with another status
                // all fall through to the networkAbnormal report at the end.
                if (error is ApiException) {
                    val code = error.status
                    // Status 22300 sends the report with conversational=1 plus the common params,
                    // shows a toast and returns, so the generic report below is not also sent.
                    if (code == 22300) {
                        val reportUtil = ReportUtil.getInstance()
                        val extra = linkedMapOf("conversational" to "1")
                        val params = ReportUtil.getCommonParams()
                        params.putAll(extra)
                        Analytics.logEvent("Expose_ChatPage_ReplyFail", params)
                        val text = activity.getString(BaseR.string.key_has_answering)
                        CommonUtils.showToast(activity, text)
                        return
                    }
                    // Status 22301 sends the report with conversationOverLimit=1, opens the
                    // upgrade dialog and returns early in the same way.
                    if (code == 22301) {
                        val reportUtil = ReportUtil.getInstance()
                        val extra = linkedMapOf("conversationOverLimit" to "1")
                        val params = ReportUtil.getCommonParams()
                        params.putAll(extra)
                        Analytics.logEvent("Expose_ChatPage_ReplyFail", params)
                        val inputLayout = activity.binding.inputLayout
                        // Assumes the input layout's parent is a LinearLayout; any other parent
                        // type throws here.
                        val layoutParams = inputLayout.layoutParams as LinearLayout.LayoutParams
                        layoutParams.bottomMargin = 0
                        inputLayout.layoutParams = layoutParams
                        val builder = ConfirmDialog.ConfirmDialogBuilder()
                        builder.activity = activity
                        builder.title = activity.getString(BaseR.string.key_free_limit_title)
                        builder.content = activity.getString(BaseR.string.key_free_limit_detail)
                        builder.cancelText = activity.getString(BaseR.string.key_cancel2)
                        builder.confirmText = activity.getString(BaseR.string.key_upgrade2)
                        // VipPromptListener receives the dialog's cancel and upgrade choices.
                        builder.build().setListener(VipPromptListener(activity))
                        activity.binding.inputEdit.clearFocus()
                        return
                    }
                }
                val reportUtil = ReportUtil.getInstance()
                val extra = linkedMapOf("networkAbnormal" to "1")
                val params = ReportUtil.getCommonParams()
                params.putAll(extra)
                Analytics.logEvent("Expose_ChatPage_ReplyFail", params)
            }
            9 -> {
                // NewVipActivity
                val activity = target as NewVipActivity
                value as VipInfo
                // A VIP user who came from a non-zero start screen is sent back; otherwise
                // purchase resumes only if a login was pending.
                if (VipManager.getInstance().isVip() && activity.startFrom != 0) {
                    activity.finishWithTransition()
                } else if (activity.pendingLogin) {
                    // Cleared before choosing goods, so a later emission does not start a second
                    // payment.
                    activity.pendingLogin = false
                    // Position 0 defers to the pager: page 0 gives monthlyGoods, any other page
                    // gives yearlyGoods. Any non-zero position uses selectedGoods. For example,
                    // position 0 with the pager on item 1 pays for yearlyGoods.
                    val goods: GoodsData? = if (activity.selectedPosition == 0) {
                        if ((activity.binding as VipNewActivityBinding).viewPager.currentItem == 0) {
                            activity.monthlyGoods
                        } else {
                            activity.yearlyGoods
                        }
                    } else {
                        activity.selectedGoods
                    }
                    // Payment is skipped when there are no goods, when the goods are the
                    // experience kind (isExperience == 1), or when the activity is already
                    // destroyed.
                    if (goods != null && goods.isExperience != 1 && !activity.isDestroyed) {
                        activity.startPay(activity.selectedPosition)
                    }
                }
            }
            else -> { // VipFragment
                val fragment = target as VipFragment
                value as UserInfo
                // Refreshes directly on the main thread; from other threads the refresh is posted
                // to the binding's root view, and a null binding throws there.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    fragment.refreshView()
                } else {
                    (fragment.binding!! as VipFragmentBinding).root.post { fragment.refreshView() }
                }
            }
        }
    }
}
