/*
 * Sends PUT requests that bind or rebind a user's account, as form bodies with authorization
 * headers built from token. Both calls post loading to state first and take the host from getHost.
 * They turn the output of mergeHeaders into form fields, then enqueue a LiveDataCallback whose
 * mapper hands responses back to this api's decrypt. token must be set before a call, since the
 * auth headers read it at that moment.
 */
package api

import account2.BaseUserInfo
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.device.info.CommonParams.addAuthorization
import app.network2.BaseApiRequest
import com.zhy.http.okhttp.model.State
import http.HttpCall
import http.HttpRequest
import okhttp3.FormBody

/**
 * 区分类型头参数
 */
class BindingApi(val type: Int) : BaseApi(0) {
    /**
     * Read by getAuthHeaders on every request; a null or empty value only logs a warning, and the
     * request is still sent.
     */
    @JvmField
    var token: String? = null

    fun bindAccount(
        guid: String,
        params: Map<String, String>,
        liveData: MutableLiveData<BaseUserInfo>,
        state: MutableLiveData<State>,
    ) {
        val url = "/v2/users/$guid/bindings"
        state.postValue(State.loading())
        val fullUrl = getHost() + url
        // Left empty and passed to HttpRequest next to the auth headers.
        val extraParams = HashMap<String, String>()
        val authHeaders = getAuthHeaders()
        // Form fields come from the map that mergeHeaders returns for this api and params, not
        // from params alone.
        val requestParams = BaseApiRequest.mergeHeaders(this, params)
        val builder = FormBody.Builder()
        requestParams.forEach {
            builder.add(it.key, it.value)
        }
        val body = builder.build()
        HttpCall(
            HttpRequest(
                body,
                null,
                "PUT",
                fullUrl,
                extraParams,
                authHeaders
            )
        ).enqueue(
            BaseApiRequest.LiveDataCallback(
                liveData,
                state,
                BaseUserInfo::class.java,
                BindResponseMapper(this)
            )
        )
    }

    /**
     * Alias for getAuthHeaders, so a new map is built on each call.
     */
    fun getHeaders() = getAuthHeaders()

    /**
     * Both branches build the same map through addAuthorization; type only changes the log tag.
     */
    fun getAuthHeaders(): LinkedHashMap<String, String> {
        return when (type) {
            0 -> {
                if (token.isNullOrEmpty()) {
                    Log.w("UserInfoApi", "token未设置，请检查参数或者自己设置拦截器")
                }
                val params = LinkedHashMap<String, String>()
                addAuthorization(token, params)
                params
            }
            else -> {
                if (token.isNullOrEmpty()) {
                    Log.w("BindApi", "token未设置，请检查参数或者自己设置拦截器")
                }
                val params = LinkedHashMap<String, String>()
                addAuthorization(token, params)
                params
            }
        }
    }

    /**
     * 更换绑定
     */
    fun rebindAccount(
        guid: String,
        params: LinkedHashMap<String, String>,
        liveData: MutableLiveData<BaseUserInfo>,
        state: MutableLiveData<State>,
    ) {
        // Differs from bindAccount only in the rebindings path and in using
        // ForceBindResponseMapper.
        val url = "/v2/users/$guid/rebindings"
        state.postValue(State.loading())
        val fullUrl = getHost() + url
        val extraParams = HashMap<String, String>()
        val authHeaders = getAuthHeaders()
        val requestParams = BaseApiRequest.mergeHeaders(this, params)
        val builder = FormBody.Builder()
        requestParams.forEach {
            builder.add(it.key, it.value)
        }
        val body = builder.build()
        HttpCall(
            HttpRequest(
                body,
                null,
                "PUT",
                fullUrl,
                extraParams,
                authHeaders
            )
        ).enqueue(
            BaseApiRequest.LiveDataCallback(
                liveData,
                state,
                BaseUserInfo::class.java,
                ForceBindResponseMapper(this)
            )
        )
    }
}
