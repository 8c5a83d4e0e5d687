/*
 * Sends each LiveData value to screen-specific handling chosen by the integer type, casting source
 * to that screen and t to the value type the branch expects. Types 0 to 11 each have their own
 * branch, and any other type treats source as a VipFragment. A source or value of the wrong type
 * throws ClassCastException at the cast rather than being skipped. Some branches write shared
 * state: app-wide flags, the chat task map and the chat activity's answering flag.
 */
package app.ui.observer

import account.BindEmailFragment
import account.BindPhoneFragment
import account.CaptchaVerifyFragment
import account.LoginFragment
import account.CaptchaVerifyFragment2 as SafetyVerifyFragment
import account2.BaseUserInfo
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import app.chat.ChatViewModel
import app.config.AppFlags
import app.login.event.LoginEvent
import chat.ChatAnswerBinder
import session.ChatTaskManager
import app.vip.VipFragment
import common2.ErrorDialogHelper
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.dratalor.account.main.R
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.accountui.ui.activity.AccountRegisterActivity
import com.dratalor.accountui.ui.activity.AccountSafetyVerifyActivity
import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity
import com.dratalor.accountui.ui.activity.BaseAccountActivity
import com.melvovan.picwish.module.main.ui.chat.ChatActivity
import com.zhy.http.okhttp.model.State

// One observer class serves several screens; the type picks the screen and its handling
class SwitchObserver(@JvmField val type: Int, @JvmField val source: Any) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val host = source as AppContext
                val bundle = t as Bundle
                // Missing keys fall back to defaults: the test environment follows the app's debug
                // flag, egg control is false and CN is true.
                val isTest = bundle.getBoolean("isTest", AppConfig.meta().isDebug)
                val isEggControl = bundle.getBoolean("isEggControl", false)
                val isCN = bundle.getBoolean("isCN", true)
                // These flags are global, so every reader of AppFlags sees the latest bundle and
                // not only this host.
                AppFlags.isEggControl = isEggControl
                AppFlags.isCN = isCN
                host.isTestEnv = isTest
            }

            1 -> {
                AccountCenterActivity.onBindSuccessObserver(
                    source as AccountCenterActivity,
                    t as BaseUserInfo
                )
            }

            2 -> {
                AccountRegisterActivity.onRegisterSuccessObserver(
                    source as AccountRegisterActivity,
                    t as BaseUserInfo
                )
            }

            3 -> {
                AccountSafetyVerifyActivity.cancelObserver(
                    source as AccountSafetyVerifyActivity,
                    t as Boolean
                )
            }

            4 -> {
                AccountWechatHomeActivity.onPrimaryAccountUnbindObserver(
                    source as AccountWechatHomeActivity,
                    t as LoginEvent.AccountLoginResult
                )
            }

            5 -> {
                val fragment = source as BindEmailFragment
                fragment.notifyBindSuccess(t as BaseUserInfo)
            }

            6 -> {
                val fragment = source as BindPhoneFragment
                val time = t as Int
                // A negative count means the countdown has ended, so the button becomes clickable
                // and shows its label; otherwise it stays disabled and shows the seconds left, for
                // example 42 shows "42s".
                fragment.viewBinding.tvCaptchaGet.isClickable = time < 0
                fragment.viewBinding.tvCaptchaGet.text =
                    if (time < 0) fragment.getString(R.string.account_get) else "${time}s"
            }

            7 -> {
                val fragment = source as LoginFragment
                val state = t as State?
                val loginActivity: BaseAccountActivity<*>? = fragment.activity as? AccountLoginActivity
                // A null state falls through to the last branch and just hides the dialog.
                if (state is State.Loading) {
                    loginActivity?.showLoadingDialog("", false)
                } else if (state is State.Error) {
                    loginActivity?.hideLoadingDialog()
                    val context: Context = AppContext.getContext()
                    ErrorDialogHelper.showError(context, state, 0, 12)
                    val page = fragment.getLoginType()
                    // Status 11080 is reported as "verificationlimit_error" only when reporting is
                    // enabled, tagged with the fragment's login type.
                    if (AppContext.Config.instance.reportEnabled && state.status == 11080) {
                        bg.CommonUtils.reportAccountLoginFail(
                            page,
                            "verificationlimit_error",
                            state.status.toString(),
                            state.errorMessage
                        )
                    }
                } else {
                    loginActivity?.hideLoadingDialog()
                }
            }

            8 -> {
                val fragment = source as CaptchaVerifyFragment
                val state = t as State?
                if (state is State.Error) {
                    val context = fragment.context
                    // A fragment that is no longer attached has no context, so the error dialog is
                    // dropped.
                    if (context != null) {
                        ErrorDialogHelper.showError(context, state, 0, 12)
                    }
                }
            }

            9 -> {
                val fragment = source as SafetyVerifyFragment
                val time = t as Int
                // Same countdown rule as type 6, but the ended state shows the resend label.
                fragment.viewBinding.tvCaptchaGet.isClickable = time < 0
                fragment.viewBinding.tvCaptchaGet.text =
                    if (time < 0) fragment.getString(R.string.account_center_resentVerifyCode) else "${time}s"
            }

            10 -> {
                val chatTask = source as ChatViewModel
                val taskId = t as String?
                if (!taskId.isNullOrEmpty()) {
                    val taskMap = ChatTaskManager.viewModels
                    taskMap[taskId] = chatTask
                    val tag = ChatTaskManager.TAG
                    Logger.d(tag, "add chat task " + chatTask.conversationId.value)
                    Logger.d(tag, "taskMap size " + taskMap.size)
                }
            }

            11 -> {
                val activity = source as ChatActivity
                @Suppress("UNCHECKED_CAST")
                val list = t as List<Any>
                // Ends the pull-to-refresh spinner whenever a new list arrives.
                activity.binding.chatSwipeRefreshLayout.isRefreshing = false
                // Read before the items are replaced, so it records whether this is the first load
                // into an empty adapter.
                val empty = activity.adapter.items.isEmpty()
                val adapter = activity.adapter
                adapter.items = list
                if (activity.viewModel.finishedLiveData.value == true) {
                    // After a finished answer, only the last two rows are refreshed: a list of 5
                    // has lastIndex 4, so start is 3 and rows 3 and 4 change; lists of 0 to 2
                    // items start at 0.
                    val start = if (list.lastIndex - 1 > 0) list.lastIndex - 1 else 0
                    activity.adapter.notifyItemRangeChanged(start, 2)
                } else {
                    // While no finished answer is flagged, every row is marked changed.
                    activity.adapter.notifyItemRangeChanged(0, list.size)
                }
                // Scrolling is skipped while an answer is streaming.
                if (!activity.isAnswering) {
                    activity.scrollToLatest(list)
                    // A first load scrolls to the last row in a posted call, so the scroll runs
                    // after the RecyclerView has taken the new items.
                    if (empty && list.isNotEmpty()) {
                        activity.binding.chatRecyclerView.post {
                            activity.binding.chatRecyclerView.scrollToPosition(list.size - 1)
                        }
                    } else if (list.size == 2) {
                        val last = list.last()
                        if (last is ChatAnswerBinder.ChatAnswerItem && last.state == chat.State.WAITING) {
                            activity.binding.chatRecyclerView.post {
                                activity.binding.chatRecyclerView.scrollToPosition(list.size - 1)
                            }
                        }
                    }
                }
                // Only an explicit false clears the flag, and null does not; because this runs
                // after the scroll check, the update that clears it still skips scrolling.
                if (activity.viewModel.finishedLiveData.value == false) {
                    Logger.d("answering false")
                    activity.isAnswering = false
                }
            }

            else -> {
                // Any type above 11 refreshes the VIP product views and ignores the value.
                val fragment = source as VipFragment
                fragment.updateProductViews()
            }
        }
    }
}
