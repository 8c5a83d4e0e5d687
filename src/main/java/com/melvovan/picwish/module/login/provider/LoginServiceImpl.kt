/*
 * Implements the login provider that ARouter exposes at "/login/loginService". login stores the
 * activity, source and callback on AccountFlowHelper before opening the account page. On mainland
 * distributions it waits one second first while one-key login prepares. anonLogin2 and getUserInfo
 * build a request, execute it, parse the response with the API's mapper and return the model as
 * Gson JSON, and getVipInfo2 does the same with the result of VipApi.fetchVips.
 */
package com.melvovan.picwish.module.login.provider

import app.ui.observer.AppContext
import android.app.Activity
import android.content.Context
import android.content.Intent
import api.LoginApi
import api.ResponseMapper as LoginResponseHandler
import api.ProfileApi as UserInfoApi
import api.ProfileResponseMapper as UserInfoResponseHandler
import app.account.model.User as UserInfoResponse
import callback.LoginCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.account.bean.AnonUser
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.safeStartActivity
import com.google.gson.Gson
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.picwish.module.login.export.provider.LoginService
import account.flow.AccountFlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.login2.OneKeyLoginHelper
import app.login2.initSdk
import app.prefs.DeviceUtils as RegionUtils
import region.RegionConfig
import http.builder.RequestBuilder as GetRequestBuilder
import http.builder.PostRequestBuilder
import app.network2.BaseApiRequest as ApiRequestUtils
import vip.api.VipApi
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

@Route(path = "/login/loginService")
class LoginServiceImpl : LoginService {

    /**
     * Required by IProvider; nothing is set up here.
     */
    override fun init(context: Context) {
    }

    override fun openAccountCenter(activity: Activity) {
        activity.safeStartActivity(Intent(activity, AccountCenterActivity::class.java))
    }

    override fun login(activity: Activity) {
        // Both callbacks are empty, so success or failure reported through this callback triggers
        // nothing in this class.
        val callback = object: LoginCallback{
            override fun onSuccess() {
            }
            override fun onFailure() {
            }
        }
        // These three fields are written before any account page is opened below, carrying the
        // calling activity, the "app-chat" source and the callback.
        AccountFlowHelper.currentActivity = WeakReference(activity)
        AccountFlowHelper.source = "app-chat"
        AccountFlowHelper.loginCallback = callback
        val appType = AppConfig.meta().appType
        // App types containing this marker turn off the Google-build, auto-login and skip-splash
        // region flags before the flow starts.
        if (appType.contains("huawei")) {
            RegionConfig.googleBuild = false
            RegionConfig.autoLoginEnabled = false
            RegionConfig.skipSplash = false
        }
        if (AccountFlowHelper.currentActivity?.get() != null) {
            val mainland = RegionUtils.isMainlandDistribution()
            val delayMillis: Long
            // For example, on a mainland build with the SDK available but not yet prepared, the
            // phone number is requested and the page opens 1000 ms later with true. Every other
            // case opens the page at once with the mainland flag.
            if (mainland && OneKeyLoginHelper.isSdkAvailable && !OneKeyLoginHelper.isPrepared) {
                // Give one-key login time to prepare before starting
                OneKeyLoginHelper.preparePhoneNumber()
                delayMillis = 1000L
            } else {
                AccountFlowHelper.openAccountPage(mainland)
                delayMillis = 0L
            }
            if (delayMillis > 0L) {
                (AccountFlowHelper.lazyDefaultValue.value as CoroutineScope).launch {
                    delay(delayMillis)
                    AccountFlowHelper.openAccountPage(true)
                }
            }
        }
    }

    override fun autoLogin() {
        // Only starts phone-number preparation and opens no page; it does nothing when one-key
        // login is unavailable or already prepared.
        if (AppContext.Holder.instance.oneKeyLoginAvailable && !OneKeyLoginHelper.isPrepared) {
            OneKeyLoginHelper.preparePhoneNumber()
        }
    }

    override fun anonLogin2(): String {
        val loginApi = LoginApi()
        val url = loginApi.getEndpoint2() + "/v2/login/anonymous"
        val builder = PostRequestBuilder()
        builder.url = url
        builder.tag = null
        builder.headers = LinkedHashMap()
        // Request parameters come from mergeHeaders with no extra params, while the header map
        // stays empty.
        builder.params = ApiRequestUtils.mergeHeaders(loginApi, null)
        // The parsed result is cast to AnonUser, so a different result type throws
        // ClassCastException.
        val anoLogin = ApiRequestUtils.ResponseParser.parseResponse<Any>(
            builder.build().execute(),
            AnonUser::class.java,
            LoginResponseHandler(loginApi)
        ) as AnonUser
        return Gson().toJson(anoLogin)
    }

    override fun getUserInfo(userId: String?): String {
        val userInfoApi = UserInfoApi()
        // A null userId becomes an empty string, so the request goes to the host plus "/v2/users/"
        // with user_id set to "".
        val id = userId ?: ""
        val params = LinkedHashMap<String, String>()
        params["user_id"] = id
        val url = userInfoApi.getHost() + "/v2/users/" + id
        val builder = GetRequestBuilder()
        builder.url = url
        // Unlike anonLogin2, headers come from the API's buildParams, and user_id is merged into
        // the request params.
        builder.headers = userInfoApi.buildParams()
        builder.params = ApiRequestUtils.mergeHeaders(userInfoApi, params)
        val userInfo = ApiRequestUtils.ResponseParser.parseResponse<Any>(
            builder.build().execute(),
            UserInfoResponse::class.java,
            UserInfoResponseHandler(userInfoApi)
        ) as UserInfoResponse
        return Gson().toJson(userInfo)
    }

    override fun logout() {
        // Only calls initSdk on the shared account holder.
        AppContext.Holder.instance.initSdk()
    }

    override fun getVipInfo2(): String {
        // The VIP data from fetchVips is returned as Gson JSON.
        val vipInfo = VipApi().fetchVips()
        return Gson().toJson(vipInfo)
    }
}
