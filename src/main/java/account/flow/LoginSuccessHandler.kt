/*
 * Decides what follows a successful login. With no activity, it just calls afterLoginProcess. When
 * RegionConfig.showAds is false, or the user has a phone or logged in another way, it reports
 * success to CommonUtils and finishes. Third-party logins without a phone register LiveEventBus
 * observers, then start binding either on the binder screen or through one-key bind feeding
 * AccountBindPhoneViewModel.
 */
package account.flow

import account2.BaseUserInfo
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import api.SceneApi
import com.pelnemex.common.event.LiveEventBus
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import app.login.event.LoginEvent.AccountLoginResult
import region.RegionConfig
import app.support.CommonUtils
import app.account.viewmodel.AccountBindPhoneViewModel

/**
 * 登录成功后的流程处理器
 *
 * 根据登录结果、地区配置以及用户绑定状态决定后续跳转。
 */
internal object LoginSuccessHandler {

    fun handleLoginSuccess(
        activity: FragmentActivity?,
        loginSuccessEvent: AccountLoginResult,
        binder: Boolean,
        afterLoginProcess: Function0<Unit>
    ) {
        if (activity == null) {
            afterLoginProcess()
            return
        }

        if (!RegionConfig.showAds) {
            CommonUtils.onLoginSuccess(loginSuccessEvent)
            afterLoginProcess()
            return
        }

        try {
            // 获取当前登录后的获取手机号
            val telephone = loginSuccessEvent.userInfo.telephone
            // A missing userId or apiToken throws into the catch, which calls afterLoginProcess
            // without reporting success.
            val userId = loginSuccessEvent.userInfo.userId ?: throw Exception("user id is null!")
            val apiToken = loginSuccessEvent.userInfo.apiToken ?: throw Exception("token is null")
            val loginMethod = loginSuccessEvent.loginMethod

            // Example: wechat with a null or empty telephone starts binding; wechat with a phone,
            // or any other loginMethod, takes the else branch.
            if (telephone.isNullOrEmpty() && (loginMethod == "qq" || loginMethod == "dingding" || loginMethod == "wechat")) {
                // Observers are registered before binding starts and receive afterLoginProcess,
                // which this path does not call itself.
                LiveEventBus.get()
                    .with("account_new_binding_phone", BaseUserInfo::class.java)
                    .myObserve(
                        activity,
                        LoginSuccessObserver(loginSuccessEvent, afterLoginProcess)
                    )
                LiveEventBus.get()
                    .with("account_confirm_login")
                    .myObserve(
                        activity,
                        PostEventObserver(loginSuccessEvent, afterLoginProcess)
                    )

                // binder opens the binder screen directly instead of trying one-key bind first.
                if (binder) {
                    AccountBinderActivity.start(
                        activity,
                        userId,
                        apiToken,
                        SceneApi.Scene.SCENE_BIND,
                        RegionConfig.showAds,
                        true
                    )
                } else {
                    // viewModels() scopes the ViewModel to the activity, so these observers and
                    // the bindPhone call below share one instance.
                    val viewModel: AccountBindPhoneViewModel by activity.viewModels()
                    viewModel.phoneBindResult.observe(
                        activity,
                        BindSuccessObserver(activity, loginSuccessEvent, afterLoginProcess)
                    )
                    viewModel.bindState.observe(
                        activity,
                        PhoneBindObserver(activity, afterLoginProcess)
                    )

                    // The status lambda ignores its first argument and forwards the second to
                    // bindPhone, via an unchecked cast to Map<String, String>.
                    AccountFlowHelper.startOneKeyBind(
                        activity,
                        userId,
                        apiToken,
                        RegionConfig.showAds,
                        true,
                        { _: Any, params: Any ->
                            viewModel.bindPhone(
                                userId,
                                apiToken,
                                params as Map<String, String>,
                                true
                            )
                            Unit
                        }
                    )
                }
            } else {
                CommonUtils.onLoginSuccess(loginSuccessEvent)
                afterLoginProcess()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            afterLoginProcess()
        }
    }
}
