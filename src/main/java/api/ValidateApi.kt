/*
 * Validates a user by queueing a request to the validates path for the given guid. Authorization
 * built from token goes in as headers, and the header map merged by mergeHeaders goes in as
 * parameters. Loading is posted to state before the request is queued.
 */
package api

import androidx.lifecycle.MutableLiveData
import app.device.info.CommonParams.addAuthorization
import app.network2.BaseApiRequest
import com.zhy.http.okhttp.model.State
import http.builder.RequestBuilder

/**
 * 校验用户接口
 */
class ValidateApi : BaseApi(0) {
    /**
     * Read by buildParams each time validateUser builds its headers.
     */
    @JvmField
    var token: String? = null

    /**
     * 获取接口公共参数
     */
    fun buildParams(): LinkedHashMap<String, String> {
        val params = LinkedHashMap<String, String>()
        addAuthorization(token, params)
        return params
    }

    fun validateUser(
        guid: String,
        header: LinkedHashMap<String, String>,
        liveData: MutableLiveData<Boolean>,
        state: MutableLiveData<State>,
    ) {
        val url = "/v2/users/$guid/validates"
        state.postValue(State.loading())
        // The target type uses javaObjectType, so the boxed java.lang.Boolean class is passed to
        // the callback rather than primitive boolean.
        RequestBuilder()
            .url(getHost() + url)
            .body(null)
            .headers(buildParams())
            .params(BaseApiRequest.mergeHeaders(this, header))
            .build()
            .enqueue(
                BaseApiRequest.LiveDataCallback(
                    liveData,
                    state,
                    Boolean::class.javaObjectType,
                    ResponseMapper(this)
                )
            )
    }
}
