/*
 * Routes live-data emissions to a number of screens and helpers through one Observer class. The
 * branch number fixed at construction decides both what target is cast to and how each value is
 * cast. For example, AccountRegisterViewModel attaches branch 0 with itself as the target. A
 * branch paired with the wrong target or value type throws ClassCastException on its first
 * emission. Branches 0 to 12 are listed, and any other number falls through to the ChatViewModel
 * case.
 */
package app.account.viewmodel

import account.BindPhoneFragment
import account.CaptchaVerifyFragment
import account.LoginFragment
import account.PasswordLoginFragment
import account2.BaseUserInfo
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.account.event.AccountInfoEvent
import app.login.event.LoginEvent
import app.account.util.AccountUtils
import app.chat.ChatViewModel
import app.home.chat.ChatHomeFragment
import app.login.LastLoginMethod
import app.support.CommonUtils
import app.ui.input.setVisible
import app.ui.observer.AppContext
import com.pelnemex.common.SpUtils
import com.pelnemex.common.business.flyer.AppsflyerLogic
import com.pelnemex.common.util.ToastUtil
import com.dratalor.account.main.R
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.accountui.ui.activity.AccountResetPwdActivity
import com.melvovan.picwish.module.login.LoginApplicationLike
import com.melvovan.picwish.module.main.ui.chat.ChatActivity
import com.zhy.http.okhttp.model.State
import common2.ErrorDialogHelper
import login.dialog.PasswordDialog
import login.thirdparty.ThirdPartyLogin

class DispatchObserver2(
    val branch: Int,
    val target: Any
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {  // AccountRegisterViewModel.userLiveData
                target as AccountRegisterViewModel
                val userInfo = value as BaseUserInfo

                // The loginAfterRegister setting decides what happens: the new user is either
                // signed in through runLoginTask, with the view model's tag passed along, or only
                // a registration success is logged under that tag.
                if (AppContext.Config.instance.loginAfterRegister) {
                    CommonUtils.runLoginTask(target.app, userInfo, "AccountRegisterViewModel", target.tag)
                } else {
                    AccountUtils.logRegisterSuccess(target.tag)
                }
            }

            1 -> {
                target as ThirdPartyLogin
                val userInfo = value as BaseUserInfo

                // A third-party sign-in is completed with the provider name as the method. That
                // name is then kept as the last login method both in LastLoginMethod and through
                // SpUtils under the key last_time_login_method.
                CommonUtils.runLoginTask(
                    AppContext.getContext(),
                    userInfo,
                    "WXBaseAuthLogin",
                    target.getProviderName()
                )

                val loginMethod = target.getProviderName()
                LastLoginMethod.lastLoginMethod = loginMethod
                // Save
                SpUtils.putString(
                    AppContext.getContext(),
                    "last_time_login_method",
                    loginMethod
                )
            }

            2 -> {
                target as AppsflyerLogic
                // The map is cast with unknown key and value types and forwarded unchanged to the
                // static handler.
                val eventValue = value as Map<*, *>
                AppsflyerLogic.forwardPurchaseConversion(target, eventValue)
            }

            3 -> {
                target as AccountCenterActivity
                val state = value as State
                AccountCenterActivity.onLoadingState(target, state)
            }

            4 -> {
                target as AccountResetPwdActivity
                // The value is cast to a nullable type, so a null user is passed on to
                // onCaptchaVerified rather than causing a failure here.
                val userInfo = value as BaseUserInfo?
                AccountResetPwdActivity.onCaptchaVerified(target, userInfo)
            }

            5 -> {
                target as BindPhoneFragment
                val value = value as BaseUserInfo

                target.notifyBindSuccess(value)
            }

            6 -> {
                target as PasswordLoginFragment
                val state = value as State

                // The state only drives a dialog when the fragment's activity is an
                // AccountLoginActivity. When the activity is null or of another type, nothing
                // happens. On an error, the loading dialog is hidden before the error dialog
                // opens.
                val activity = target.activity
                (activity as? AccountLoginActivity)?.let { activityIns ->
                    when (state) {
                        is State.Loading -> activityIns.showLoadingDialog("", false)
                        is State.Error -> {
                            activityIns.hideLoadingDialog()
                            ErrorDialogHelper.showError(activityIns, state, 1)
                        }

                        else -> {
                            activityIns.hideLoadingDialog()
                        }
                    }
                }
            }

            7 -> {
                target as LoginFragment
                val sendResult = value as Boolean?

                ToastUtil.show(AppContext.getContext(), R.string.account_bind_captcha_success)
                // startCountdown ignores repeat calls while a countdown is running, so sending the
                // code again does not stack timers. The captcha field then gets focus and the
                // keyboard.
                target.captchaViewModel.startCountdown()
                val etCaptcha = target.viewBinding.etCaptcha

                target.showKeyboard(etCaptcha)
            }

            8 -> {
                target as CaptchaVerifyFragment
                val time = value as Int

                // The value is a countdown second. For example, 59 shows "59s" with the button not
                // clickable. Once -1 arrives after 0, the button becomes clickable again and shows
                // the account_get text.
                target.viewBinding.tvCaptchaGet.setClickable(time < 0)
                target.viewBinding.tvCaptchaGet.text =
                    if (time < 0) target.getString(R.string.account_get) else "$time" + "s"
            }

            9 -> {
                target as LoginApplicationLike
                val value = value as LoginEvent

                LoginApplicationLike.handleLoginResult(target, value)
            }

            10 -> {
                target as PasswordDialog
                val isError = value as Boolean

                // The binding must still exist, because !! throws if it is null. The error text is
                // shown or hidden to match the value.
                val etPassword = target.binding!!.passwordErrorTv
                etPassword.setVisible(isError)
            }

            11 -> {
                target as ChatActivity
                val accountEvent = value as AccountInfoEvent

                // An account change stops the current chat: it sets canceled to true, marks the
                // chat as not finished and posts an empty message list.
                target.viewModel.apply {
                    canceled.set(true)
                    finishedLiveData.postValue(false)
                }

                target.viewModel.messagesLiveData.postValue(arrayListOf())
            }

            12 -> {
                target as ChatHomeFragment
                val accountEvent = value as AccountInfoEvent

                // The adapter is notified after the list is cleared so the conversation list
                // redraws empty. The input and prompt layouts are shown again, which needs a
                // non-null binding.
                target.mConversations.clear()
                target.binding!!.inputLayout.visibility = View.VISIBLE
                target.binding!!.promptLayout.root.visibility = View.VISIBLE
                target.mAdapter.notifyDataSetChanged()
            }

            else -> {
                target as ChatViewModel
                val state = value as State

                // The state is compared by equality with State.success(); only a success is
                // logged, and every other state is ignored.
                if (state == State.success()) {
                    Log.d(target.tag, "getMessagesState success")
                }
            }
        }
    }
}
