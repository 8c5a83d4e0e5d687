/*
 * Sets up the login module when the application starts and passes login results on to chat
 * listeners. onCreate first fills the static AccountUiConfig flags and then copies them into the
 * shared AppContext.Holder instance, so each copy must come after the flag it reads. It then loads
 * login ids from manifest metadata into Constant and sets policy URLs on PolicyTextHelper. It also
 * registers LiveEventBus observers, starts a UserUpdateTask and adds a session-expiry interceptor
 * to the shared HTTP client. Every LoginEvent from LoginStateBus then goes to handleLoginResult,
 * which updates UserManager and posts ChatLoginEvent or ChatSendResult on LiveEventBus.
 */
package com.melvovan.picwish.module.login

import app.ui.observer.AppContext
import accountconfig.AppSwitchCallback
import app.ui.observer.SwitchObserver
import accountui.AccountUiConfig
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import lifecycle.IApplicationLike
import chatevent.ChatLoginEvent
import app.chat.model.ChatSendResult
import com.pelnemex.account.base.R
import com.pelnemex.common.SpUtils
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.logger.Logger
import com.melvovan.picwish.lib.base.R as BaseR
import config.Constant
import http.HttpClient
import app.login.event.LoginEvent
import app.login.LoginStateBus
import app.login2.OneKeyLoginHelper
import app.login2.initSdk
import app.payment.OrderHelper
import account.policy.PolicyTextHelper
import session.SessionExpiredInterceptor
import app.utils.LocalDataHelper
import app.user.UserManager
import app.account.model.User
import app.account.model.UserInfo
import app.setup.UserUpdateTask
import java.lang.ref.WeakReference

/**
 * Application-lifecycle hook for the login module; only onCreate does any work, and the terminate,
 * low-memory and trim-memory callbacks are empty.
 */
class LoginApplicationLike : IApplicationLike {

    /**
     * Assigned first thing in onCreate; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /** 接受第三方登录处理申请的类型 */
    private val thirdLoginMethod = listOf("quicklogin" , "google", "facebook", "wechat", "qq")

    /**
     * AppContext.context is set near the top because the metadata reads, string lookups,
     * preference check and UserUpdateTask below all read it.
     */
    override fun onCreate(context: Context) {
        this.context = context

        // Mainland distributions get the cn host and all others the www host; the two values
        // become AccountUiConfig's privacy and terms URLs below.
        val autoLoginOneKeyUrl = if (!AppConfig.distribution().isMainland) {
            "https://www.policy.example/aichat-privacy?isapp=1"
        } else {
            "https://cn.policy.example/aichat-privacy?isapp=1"
        }

        val autoLoginOtherUrl = if (!AppConfig.distribution().isMainland) {
            "https://www.policy.example/aichat-terms?isapp=1"
        } else {
            "https://cn.policy.example/aichat-terms?isapp=1"
        }

        // The incoming context must be the Application itself; any other Context fails this cast
        // and aborts the rest of setup.
        val application = context as Application
        AccountUiConfig.appRef = WeakReference(application)
        WeakReference(application.applicationContext)
        AppContext.context = application.applicationContext
        AppContext.application = application
        AccountUiConfig.isDebug = AppConfig.meta().isDebug
        AccountUiConfig.emailLoginEnabled = true
        AccountUiConfig.registerEnabled = false
        AccountUiConfig.passwordLoginEnabled = false
        AccountUiConfig.darkModeEnabled = false
        AccountUiConfig.guestLoginEnabled = false
        AccountUiConfig.thirdLoginEnabled = true
        AccountUiConfig.accountCenterEnabled = true
        AccountUiConfig.zhLoginIcon = BaseR.drawable.account_icon_logo_cn
        AccountUiConfig.enLoginIcon = BaseR.drawable.account_icon_logo_en
        AccountUiConfig.launchPageTitle = BaseR.string.key_launch_title
        AccountUiConfig.autoLoginEnabled = true
        AccountUiConfig.phoneLoginEnabled = true
        AccountUiConfig.switchCallbackEnabled = true
        AccountUiConfig.protocolCheckEnabled = true
        AccountUiConfig.privacyUrlValue = autoLoginOneKeyUrl
        AccountUiConfig.termsUrlValue = autoLoginOtherUrl

        // Falls back to the English logo when no Chinese logo is set
        val loginIcon = if (AccountUiConfig.zhLoginIcon == 0) AccountUiConfig.enLoginIcon else AccountUiConfig.zhLoginIcon
        // AccountUiConfig values are copied into the shared holder here as separate fields, so a
        // flag changed in AccountUiConfig after this point does not reach accountConfig unless it
        // is copied again.
        val accountConfig = AppContext.Holder.instance
        accountConfig.loginListener = null
        accountConfig.guestLoginEnabled = AccountUiConfig.guestLoginEnabled
        accountConfig.isDebug = AccountUiConfig.isDebug
        accountConfig.showLogo = true
        accountConfig.showAgreement = true
        accountConfig.protocolCheckEnabled = AccountUiConfig.protocolCheckEnabled
        accountConfig.autoLoginEnabled = AccountUiConfig.autoLoginEnabled
        accountConfig.logoutEnabled = AccountUiConfig.logoutEnabled
        accountConfig.emailLoginEnabled = AccountUiConfig.emailLoginEnabled
        accountConfig.passwordLoginEnabled = AccountUiConfig.passwordLoginEnabled
        accountConfig.registerEnabled = AccountUiConfig.registerEnabled
        accountConfig.loginIcon = loginIcon
        accountConfig.pageTitle = AccountUiConfig.launchPageTitle
        accountConfig.phoneLoginEnabled = AccountUiConfig.phoneLoginEnabled
        accountConfig.switchCallbackEnabled = AccountUiConfig.switchCallbackEnabled
        // LoginServiceImpl.autoLogin reads this flag to decide whether to prepare one-key login.
        accountConfig.oneKeyLoginAvailable = OneKeyLoginHelper.isSdkAvailable

        val appContext = AppContext.context
        // A missing metaData bundle or a qqAppId of an unexpected type throws inside this block;
        // the catch only logs, so Constant fields assigned before the failure keep their new
        // values and the later ones are not assigned.
        try {
            val info: ApplicationInfo = appContext.packageManager.getApplicationInfo(
                appContext.packageName,
                PackageManager.GET_META_DATA
            )

            info.metaData.getString("wechatAccount")
            info.metaData.getString("dingAccount")
            info.metaData.getString("oneKeyLoginAccount")
            info.metaData.getString("facebookAccount")
            info.metaData.getString("twitterAccount")

            Constant.wechatId = info.metaData.getString("wechatId")
            Constant.dingTalkId = info.metaData.getString("dingTalkId")
            Constant.googleId = info.metaData.getString("googleId")
            Constant.oneKeyLoginAppId = info.metaData.getString("oneKeyLoginAppId")
            Constant.facebookAppId = info.metaData.getString("com.facebook.sdk.ApplicationId")
            Constant.twitterKey = info.metaData.getString("twitterKey")

            // A purely numeric manifest value arrives as an Int, so 12345 becomes "12345"; a
            // String passes through unchanged, and a missing key gives null.
            Constant.qqAppId = when (val qqAppId = info.metaData.get("qqAppId")) {
                is Int -> qqAppId.toString()
                else -> qqAppId
            } as String?
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(
                "Constant",
                "initConfig error!\u68c0\u67e5\u4e00\u4e0b\u54ea\u91cc\u914d\u7f6e\u5c11\u914d\u4e86"
            )
        }

        // Resource values are applied only when non-empty, so an empty string resource leaves
        // PolicyTextHelper's current URL as it is.
        val privacyUrl = AppContext.context.getString(R.string.account__url_privacy)
        val termsUrl = AppContext.context.getString(R.string.account__url_terms)
        if (!TextUtils.isEmpty(termsUrl)) {
            PolicyTextHelper.termsUrl = termsUrl
        }
        if (!TextUtils.isEmpty(privacyUrl)) {
            PolicyTextHelper.privacyUrl = privacyUrl
        }

        LiveEventBus.get()
            .with("AccountShellEgg")
            .myObserveForever(SwitchObserver(0, accountConfig))

        // switchCallbackEnabled is set to true above, so with the current settings this branch
        // runs and OrderHelper gets an AppSwitchCallback.
        if (accountConfig.switchCallbackEnabled) {
            OrderHelper.callback = AppSwitchCallback()
        }

        // The SDK is initialised only when the preference stored under the package name plus
        // "agree_privacy_key" is true; the false default keeps a fresh install from initialising
        // it here.
        if (SpUtils.getBoolean(AppContext.context, "${AppContext.context.packageName}agree_privacy_key", false)) {
            accountConfig.initSdk()
        }

        LocalDataHelper.startThread(UserUpdateTask(AppContext.context))

        // These run after the resource-based assignments, so a non-empty AccountUiConfig URL
        // replaces the value taken from resources.
        AccountUiConfig.privacyUrlValue?.takeIf { it.isNotEmpty() }?.let { privacyUrl ->
            PolicyTextHelper.privacyUrl = privacyUrl
        }
        AccountUiConfig.termsUrlValue?.takeIf { it.isNotEmpty() }?.let { termsUrl ->
            PolicyTextHelper.termsUrl = termsUrl
        }

        // Skipped if the weak reference has already been cleared; otherwise the shared HTTP client
        // gains a SessionExpiredInterceptor bound to the application.
        AccountUiConfig.appRef?.get()?.let { app ->
            HttpClient.getInstance(null).addInterceptor(SessionExpiredInterceptor(app))
        }

        // This instance is passed along so handleLoginResult can check thirdLoginMethod; each call
        // to onCreate adds another observer.
        LoginStateBus.loginStateEvent.myObserveForever { result ->
            handleLoginResult(this, result)
        }
    }

    override fun onTerminate() {}

    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {}

    override fun getPriority() = 10
    companion object {

        private const val TAG = "LoginApplicationLike"

        /** Login state codes: 1 success, -1 error, 0 cancelled */
        fun handleLoginResult(like: LoginApplicationLike, result: LoginEvent) {
            // Only account-result, error and cancel events are handled; any other LoginEvent
            // subtype falls into the empty else branch.
            when (result) {
                /** 账号登录结果 */
                is LoginEvent.AccountLoginResult -> {
                    Logger.e(TAG, "Login success: ${result.loginMethod}, thread: ${Thread.currentThread().name}")

                    // ChatLoginEvent with code 1 is posted from the block passed to
                    // updateUserInfo, and only for methods in thirdLoginMethod; for example an
                    // "email" result updates the user but posts no ChatLoginEvent.
                    UserManager.getInstance().updateUserInfo(
                        UserInfo(
                        apiToken = result.userInfo.apiToken, user = User(
                                avatar = result.userInfo.avatar,
                                countryCode = result.userInfo.countryCode,
                                createdAt = result.userInfo.createdAt,
                                email = result.userInfo.email,
                                language = result.userInfo.language,
                                lastLoginTime = result.userInfo.lastLoginTime,
                                nickName = result.userInfo.nickname,
                                status = result.userInfo.status,
                                telephone = result.userInfo.telephone,
                                userId = result.userInfo.userId,
                                hasPassword = result.userInfo.hasPassword
                            ))
                    ) {
                        if (like.thirdLoginMethod.contains(result.loginMethod)) {
                            LiveEventBus.get().with(ChatLoginEvent::class.java.name)
                                .postValue(
                                    ChatLoginEvent(
                                        result.loginMethod,
                                        1
                                    )
                                )
                        }
                    }
                    // Posted for every account login result, whatever the method, and outside the
                    // updateUserInfo block.
                    LiveEventBus.get().with(ChatSendResult::class.java.name)
                        .postValue(ChatSendResult(true))
                }
                /** 发生错误结果 */
                is LoginEvent.Error -> {
                    Logger.e(TAG, "Login error, method: ${result.method}" + ", message: ${result.message}" + ", status: ${result.status}" + ", responseCode: ${result.responseCode}")
                    // Errors and cancels follow the success path with codes -1 and 0, and again
                    // post only for methods listed in thirdLoginMethod.
                    if (like.thirdLoginMethod.contains(result.method)) {
                        LiveEventBus.get().with(ChatLoginEvent::class.java.name)
                            .postValue(
                                ChatLoginEvent(
                                    result.method,
                                    -1
                                )
                            )
                    }
                }

                /** 用户取消 */
                is LoginEvent.Cancel -> {
                    Logger.d(TAG, "${result.method} auth cancelled.")
                    if (like.thirdLoginMethod.contains(result.method)) {
                        LiveEventBus.get().with(ChatLoginEvent::class.java.name)
                            .postValue(
                                ChatLoginEvent(
                                    result.method,
                                    0
                                )
                            )
                    }
                }
                else -> {}
            }
        }
    }
}
