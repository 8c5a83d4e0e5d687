/*
 * Routes live-data values to view models, activities and fragments through one Observer. The
 * branch number chosen at construction fixes how both target and value are cast. Branch 0 is
 * attached by the AccountCaptchaVerifyViewModel init block to its loading state, and branches 1 to
 * 9 forward account, login, chat and profile events. Any other number is treated as a
 * PhotoWallFragment with an image list. A branch paired with the wrong types throws
 * ClassCastException on its first emission.
 */
package app.account.viewmodel

import account.AccountLoginPwdFragment
import account.OtherLoginResultCallback
import account.OtherLoginSheet
import account.SendCaptchaFragment
import account.flow.LoginSuccessHandler
import account2.OauthInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.account.model.UserInfo
import app.login.event.LoginEvent
import app.account.util.AccountUtils
import app.chat.PromotionInfoCoroutine
import app.chat.model.ChatSendResult
import app.home.chat.MineFragment
import app.ui.observer.AppContext
import com.pelnemex.common.util.ToastUtil
import com.dratalor.account.main.R
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity
import com.dratalor.accountui.ui.activity.AccountRegisterActivity
import com.dratalor.accountui.ui.activity.AccountSafetyVerifyActivity
import com.melvovan.picwish.module.main.ui.chat.ChatActivity
import com.melvovan.picwish.module.main.ui.main.MainActivity
import com.zhy.http.okhttp.model.State
import common2.ErrorDialogHelper
import photo.model.ImageListState
import photo.picker.PhotoWallFragment

class SwitchingObserver(
    val branch: Int,
    val target: Any
) : Observer<Any?> {
    
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> { // AccountCaptchaVerifyViewModel.stateLiveData
                target as AccountCaptchaVerifyViewModel
                val state = value as State
                // accountName is read when the value arrives. verifyCaptchaCode sets it through
                // verifyType to "phoneVerify" or "emailVerify", so the failure log records the way
                // of sign-in, not the address.
                val accountName = target.accountName
                
                // Only errors are logged; loading and success states pass through without effect.
                // A null errorMessage is logged as an empty string, and status and HTTP code are
                // logged as text.
                if (state is State.Error) {
                    AccountUtils.logLoginFailure(
                        "AccountCaptchaVerifyViewModel",
                        accountName,
                        "api_error",
                        state.status.toString(),
                        state.errorMessage ?: "",
                        state.httpResponseCode.toString()
                    )
                }
            }
            
            1 -> {
                target as AccountCenterActivity
                AccountCenterActivity.onOauthBindState(target, value as OauthInfo)
            }
            
            2 -> {
                target as AccountPhoneHomeActivity
                AccountPhoneHomeActivity.onPrimaryAccountUnbind(target, value as LoginEvent.AccountLoginResult)
            }
            
            3 -> {
                target as AccountRegisterActivity
                // The value is passed on without a cast, so onSameAccountClose receives it as
                // Any?.
                AccountRegisterActivity.onSameAccountClose(target, value)
            }
            
            4 -> {
                target as OtherLoginSheet
                val result = value as LoginEvent.AccountLoginResult
                // The sheet's activity and a callback that wraps the sheet go to the shared
                // login-success handler, with the flag set to true.
                LoginSuccessHandler.handleLoginSuccess(target.activity, result, true, OtherLoginResultCallback(target))
            }
            
            5 -> {
                target as AccountLoginPwdFragment
                val state = value as State

                val activity = target.activity
                (activity as? AccountLoginActivity)?.let { activityIns ->
                    when (state) {
                        is State.Loading -> activityIns.showLoadingDialog("", false)
                        is State.Error -> {
                            activityIns.hideLoadingDialog()
                            // Only the exact pair of HTTP 400 and status 11000 shows a short
                            // toast. Any other error, such as 400 with a different status, opens
                            // the error dialog instead.
                            if (state.httpResponseCode == 400 && state.status == 11000) { // account not register
                                ToastUtil.showSafe(target.context, R.string.account_email_unregister)
                            } else {
                                ErrorDialogHelper.showError(activityIns, state, 1)
                            }
                        }

                        else -> {
                            activityIns.hideLoadingDialog()
                        }
                    }
                }

            }
            
            6 -> {
                target as SendCaptchaFragment
                val state = value as State
                
                val activity = target.activity
                // Unlike branch 5, this branch still reacts when the activity is not an
                // AccountSafetyVerifyActivity. The dialog calls then do nothing through ?., but
                // errors are still shown using the application context.
                val activityIns = activity as? AccountSafetyVerifyActivity
                when (state) {
                    is State.Loading -> {
                        activityIns?.showLoadingDialog("", false)
                    }
                    is State.Error -> {
                        activityIns?.hideLoadingDialog()
                        ErrorDialogHelper.showError(AppContext.getContext(), state)
                    }
                    else -> {
                        activityIns?.hideLoadingDialog()
                    }
                }
            }
            
            7 -> {
                target as ChatActivity
                val needClear = value as Boolean

                val refreshLayout = target.binding.chatSwipeRefreshLayout
                // The Boolean switches pull-to-refresh on or off directly.
                refreshLayout.isEnabled = needClear
            }
            
            8 -> {
                target as MainActivity
                val sendResult = value as ChatSendResult
                val mainViewModel = target.viewModel
                // Each chat send result fetches the promotion flow again and collects it with
                // PromotionInfoCoroutine in viewModelScope. The collection stops when the main
                // view model is cleared, and every emission starts a new one.
                val promotionFlow = mainViewModel.repository(Unit)
                promotionFlow.onEach(PromotionInfoCoroutine(mainViewModel, null)).launchIn(mainViewModel.viewModelScope)
            }
            
            9 -> {
                target as MineFragment
                val userInfo = value as UserInfo
                // The user info is cast but not passed on; the fragment reloads its login state
                // itself.
                target.refreshLoginState()
            }

            else -> {
                target as PhotoWallFragment
                val imageResult = value as ImageListState

                // The last argument is true only while multi-selection is unchecked. For example,
                // with the box checked, the images are updated with false.
                target.photoAdapter.updateImages(imageResult.images, imageResult.refresh, !target.binding!!.multiSelectionCtv.isChecked)
            }
        }
    }
}
