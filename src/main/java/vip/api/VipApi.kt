/*
 * Fetches the VIP/payment configuration for the current user over HTTP. fetchVips derives a region
 * parameter, takes its base URL from getBaseUrl and its Content-Type and bearer-token headers from
 * getAuthHeaders, then runs the request synchronously and parses the reply into VipInfo. Set token
 * before calling fetchVips, or the request goes out without an Authorization header.
 */
package vip.api

import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.annotation.WorkerThread
import account2.VipInfo
import app.ui.observer.AppContext
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.business.cache.CommonTestConfig
import http.HttpClient
import app.network2.ApiException
import app.network2.BaseApiRequest
import okhttp3.Response
import org.json.JSONException
import http.builder.RequestBuilder
import java.io.IOException

/**
 * 获取支付配置
 *
 */
class VipApi : BaseApiRequest() {

    @JvmField
    val logTag: String = "VipApi"

    override fun defaultHeaders(): LinkedHashMap<String,String> {
        val headers = LinkedHashMap<String,String>()
        val deviceId = DeviceUtil.getNewDeviceId(AppContext.context)
        headers["device_hash"] = deviceId

        val appContext = AppContext.Holder.instance
        // TextUtils.isEmpty treats null as empty, so a missing proId on the context falls back to
        // the build metadata value.
        val productId = if (TextUtils.isEmpty(appContext.proId)) AppConfig.meta().proId else appContext.proId
        headers["product_id"] = productId

        //请检查app_type是否配置
        val appType = AppConfig.meta().buildInAppType
        headers["app_type"] = appType

        var osVersion = android.os.Build.VERSION.RELEASE
        // 空或"null"时使用"0.0"
        if (TextUtils.isEmpty(osVersion) || osVersion == "null") {
            // RELEASE can be empty or the literal text "null", and either would make a useless
            // header value, so both become "0.0".
            osVersion = "0.0"
        }
        headers["os_version"] = osVersion
        headers["os_name"] = android.os.Build.BRAND

        headers["platform"] = "android"

        return headers
    }

    @JvmField
    var token: String? = null

    fun getAuthHeaders(): LinkedHashMap<String, String> {
        val headers = LinkedHashMap<String, String>()

        headers["Content-Type"] = "application/json; charset=UTF-8"

        // With no token, only Content-Type is returned and a warning is logged. The request is
        // still sent, just unauthenticated.
        if (token.isNullOrEmpty()) {
            Log.w(logTag, "token未设置，请检查参数或者自己设置拦截器")
            return headers
        }

        // 认证头（Token）
        headers["Authorization"] = "Bearer $token"

        return headers
    }

    fun getBaseUrl(): String {
        var baseUrl = CommonTestConfig.urlPrefix().vipUrl
        // A configured vipUrl always wins. Otherwise the test environment takes priority over
        // mainland distribution, and the global gateway is the last fallback.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = if (AppContext.Holder.instance.isTestEnv) {
                "https://devgw.aoscdn.com/base/vip"
            } else if (AppConfig.distribution().isMainland) {
                "https://awvp.aoscdn.com/base/vip"
            } else {
                "https://gw.aoscdn.com/base/vip"
            }
        }
        return baseUrl
    }

    @WorkerThread
    @Throws(ApiException::class, IOException::class, JSONException::class)
    fun fetchVips(): VipInfo? {
        val mergeParams = linkedMapOf<String,String>()
        // For example, a mainland build sends "cn". Otherwise a device country of "cn", null or
        // empty sends "us", and "de" passes through unchanged.
        var region = if (AppConfig.distribution().isMainland) {
            "cn"
        } else {
            val country = LocalEnvUtil.getCountry()
            if ("cn" == country || country.isNullOrEmpty()) {
                "us"
            } else {
                country
            }
        }
        mergeParams["region"] = region

        val client = HttpClient.instance
        val builder = RequestBuilder()
        builder.url = "${getBaseUrl()}/v2/vips"
        builder.tag = null
        builder.headers = getAuthHeaders()
        builder.params = BaseApiRequest.mergeHeaders(this, mergeParams)
        // execute blocks until the response arrives, which is why this method is marked
        // @WorkerThread. Network failures propagate as the declared exceptions.
        val response = builder.build().execute()

        // The lambda passes the raw response and body text to the inherited decrypt before they
        // are parsed into VipInfo.
        return BaseApiRequest.ResponseParser.parseResponse(response, VipInfo::class.java) { resp: Response?, body: String? ->
            decrypt(resp, body)
        }
    }
}
