package com.melvovan.picwish.module.login.provider

import app.ui.observer.AppContext
import android.app.Activity
import android.content.Context
import android.content.Intent
import api.LoginApi
import api.LoginResponseHandler
import api.UserInfoApi
import api.UserInfoResponseHandler
import bean.UserInfoResponse
import callback.LoginCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.account.bean.AnonUser
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.safeStartActivity
import com.google.gson.Gson
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.picwish.module.login.export.provider.LoginService
import account.flow.AccountFlowHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.login2.OneKeyLoginHelper
import app.login2.initSdk
import region.RegionUtils
import request.GetRequestBuilder
import request.PostRequestBuilder
import requestutil.ApiRequestUtils
import vip.api.VipApi
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

/**
 * Registered under this path so other modules can obtain the service from the router.
 */
@Route(path = "/login/loginService")
class LoginServiceImpl : LoginService {

    override fun init(context: Context) {
    }

    override fun openAccountCenter(activity: Activity) {
        activity.safeStartActivity(Intent(activity, AccountCenterActivity::class.java))
    }

    /**
     * Sets the shared AccountFlowHelper state and then starts login. The callback does nothing on
     * success or failure.
     */
    override fun login(activity: Activity) {
        val callback = object: LoginCallback{
            override fun onSuccess() {
            }
            override fun onFailure() {
            }
        }
        AccountFlowHelper.activityRef = WeakReference(activity)
        AccountFlowHelper.source = "app-chat"
        AccountFlowHelper.callback = callback
        val appType = AppConfig.meta().appType
        // App types containing "huawei" turn off Google, Facebook and Twitter login. Nothing here
        // turns them back on for other app types.
        if (appType.contains("huawei")) {
            AccountFlowHelper.googleLoginEnabled = false
            AccountFlowHelper.facebookLoginEnabled = false
            AccountFlowHelper.twitterLoginEnabled = false
        }
        if (AccountFlowHelper.activityRef?.get() != null) {
            val mainland = RegionUtils.isMainlandUser()
            val delayMillis: Long
            // Mainland users whose one-key SDK is present but not prepared get preparation
            // started, and login starts one second later. Everyone else starts login immediately
            // with their region flag.
            if (mainland && OneKeyLoginHelper.isSdkAvailable && !OneKeyLoginHelper.isPrepared) {
                // Give one-key login time to prepare before starting
                OneKeyLoginHelper.preparePhoneNumber()
                delayMillis = 1000L
            } else {
                AccountFlowHelper.startLogin(mainland)
                delayMillis = 0L
            }
            if (delayMillis > 0L) {
                // Preparation is not awaited. After 1000 ms, login starts with mainland forced to
                // true whether or not preparation has finished.
                AccountFlowHelper.scope.launch {
                    delay(delayMillis)
                    AccountFlowHelper.startLogin(true)
                }
            }
        }
    }

    override fun autoLogin() {
        if (AppContext.Holder.instance.oneKeyLoginAvailable && !OneKeyLoginHelper.isPrepared) {
            OneKeyLoginHelper.preparePhoneNumber()
        }
    }

    /**
     * The request executes synchronously and the parsed result is returned as JSON, so call this
     * off the main thread.
     */
    override fun anonLogin2(): String {
        val loginApi = LoginApi()
        val url = loginApi.getHostUrl() + "/v2/login/anonymous"
        val builder = PostRequestBuilder()
        builder.url = url
        builder.tag = null
        builder.headers = LinkedHashMap()
        builder.params = ApiRequestUtils.combineParams(loginApi, null)
        // The non-null cast throws if the parser returns null or another type.
        val anoLogin = ApiRequestUtils.Parser.parse(
            builder.build().execute(),
            AnonUser::class.java,
            LoginResponseHandler(loginApi)
        ) as AnonUser
        return Gson().toJson(anoLogin)
    }

    override fun getUserInfo(userId: String?): String {
        val userInfoApi = UserInfoApi()
        // A null id becomes an empty string, so the URL ends in "/v2/users/" and user_id is sent
        // empty.
        val id = userId ?: ""
        val params = LinkedHashMap<String, String>()
        params["user_id"] = id
        val url = userInfoApi.getHostUrl() + "/v2/users/" + id
        val builder = GetRequestBuilder()
        builder.url = url
        builder.headers = userInfoApi.getHeader()
        builder.params = ApiRequestUtils.combineParams(userInfoApi, params)
        val userInfo = ApiRequestUtils.Parser.parse(
            builder.build().execute(),
            UserInfoResponse::class.java,
            UserInfoResponseHandler(userInfoApi)
        ) as UserInfoResponse
        return Gson().toJson(userInfo)
    }

    override fun logout() {
        AppContext.Holder.instance.initSdk()
    }

    /**
     * Gson serializes a null result as the text "null".
     */
    override fun getVipInfo2(): String {
        val vipInfo = VipApi().getVipInfo()
        return Gson().toJson(vipInfo)
    }
}
