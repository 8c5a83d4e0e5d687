/*
 * Logs users in by email or phone. Each call packs the credentials into an ordered map and merges
 * them with base and device parameters into JSON via toJsonParams. It encrypts that JSON for the
 * full URL and POST, then sends the result as the body, using buildHeaders for the headers. state
 * gets loading before the request is queued, and a LiveDataCallback targets BaseUserInfo with a
 * nested mapper that passes responses to this api's decrypt. The captcha variants call the general
 * methods with password set to null.
 */
package api

import androidx.lifecycle.MutableLiveData
import account2.BaseUserInfo
import app.device.info.CommonParams.addDeviceParams
import app.network2.BaseApiRequest
import com.zhy.http.okhttp.model.State
import http.builder.PostRequestBuilder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response

/**
 * 登录接口
 */
class LoginApi : CommonApi() {
    companion object {
        /** The one shared instance (app.setup.loginApi), as the login click handler reads it. */
        @JvmField val instance = LoginApi()
    }

    /**
     * Adds device parameters after CommonApi's base ones, so the JSON body built by toJsonParams
     * carries both.
     */
    override fun defaultHeaders(): LinkedHashMap<String, String> {
        return super.defaultHeaders().apply {
            addDeviceParams(this)
        }
    }

    /**
     * 邮箱登录
     */
    fun loginByEmail(
        email: String,
        captcha: String?,
        password: String?,
        liveData: MutableLiveData<BaseUserInfo>,
        state: MutableLiveData<State>,
    ) {
        val params = LinkedHashMap<String, String>().apply {
            put("email", email)
            if (captcha != null) {
                put("captcha", captcha) //	邮箱验证码
            }
            if (password != null) {
                put("password", password)
            }
        }
        // Login fields are added after the default headers, so a login key that matches a header
        // key overwrites it in the JSON.
        val jp: String = toJsonParams(params)
        val url = "/v2/login/postbox"
        state.postValue(State.loading())
        val fullUrl = getEndpoint2() + url
        // encrypt receives the same full URL and "POST" that the request uses, and its output
        // becomes the request body.
        val content = encrypt(fullUrl, "POST", jp)
        PostRequestBuilder()
            .url(fullUrl)
            .headers(buildHeaders())
            .body(content)
            .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
            .build()
            .enqueue(
                BaseApiRequest.LiveDataCallback(
                    liveData,
                    state,
                    BaseUserInfo::class.java,
                    EmailLoginMapper(this)
                )
            )
    }

    /**
     * 邮箱登录-验证码认证
     */
    fun loginByEmailCaptcha(
        email: String,
        captcha: String?,
        liveData: MutableLiveData<BaseUserInfo>,
        state: MutableLiveData<State>,
    ) {
        loginByEmail(email, captcha, null, liveData, state)
    }

    /**
     * 手机号登录
     */
    fun loginByPhone(
        phone: String,
        captcha: String?,
        password: String?,
        liveData: MutableLiveData<BaseUserInfo>,
        state: MutableLiveData<State>,
    ) {
        val params = LinkedHashMap<String, String>().apply {
            // The country code is always "CN", whatever number is given.
            put("country_code", "CN")
            put("telephone", phone)
            if (captcha != null) {
                put("captcha", captcha)
            }
            if (password != null) {
                put("password", password)
            }
        }
        val jp: String = toJsonParams(params)
        val url = "/v2/login/mobile"
        state.postValue(State.loading())
        val fullUrl = getEndpoint2() + url
        val content = encrypt(fullUrl, "POST", jp)
        PostRequestBuilder()
            .url(fullUrl)
            .headers(buildHeaders())
            .body(content)
            .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
            .build()
            .enqueue(
                BaseApiRequest.LiveDataCallback(
                    liveData,
                    state,
                    BaseUserInfo::class.java,
                    PhoneLoginMapper(this)
                )
            )
    }

    /**
     * 手机号登录-验证码认证
     */
    fun loginByPhoneCaptcha(
        phone: String,
        captcha: String,
        liveData: MutableLiveData<BaseUserInfo>,
        state: MutableLiveData<State>,
    ) {
        // Unlike loginByEmailCaptcha, captcha is non-null here, so the captcha key is always
        // present.
        loginByPhone(phone, captcha, null, liveData, state)
    }

    /**
     * Both nested mappers forward the response and value to decrypt unchanged.
     */
    class EmailLoginMapper(private val api: BaseApiRequest) : (Response?, String?) -> String? {
        override fun invoke(response: Response?, encryptedVal: String?): String? {
            return api.decrypt(response, encryptedVal)
        }
    }

    class PhoneLoginMapper(private val api: BaseApiRequest) : (Response?, String?) -> String? {
        override fun invoke(response: Response?, encryptedVal: String?): String? {
            return api.decrypt(response, encryptedVal)
        }
    }
}
