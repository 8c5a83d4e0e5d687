/*
 * Defines request hooks for default headers, body encryption and response decryption that pass
 * data through unless overridden. ResponseParser turns a response body, optionally rewritten by a
 * caller's parser, into a typed value or an ApiException. LiveDataCallback feeds that parser's
 * results and errors into LiveData, and the companion merges default and per-call headers.
 */
package app.network2

import androidx.lifecycle.MutableLiveData
import http.callback.ResponseCallback
import com.google.gson.Gson
import com.zhy.http.okhttp.model.ApiResponse
import com.zhy.http.okhttp.model.State
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

abstract class BaseApiRequest {
    open fun defaultHeaders(): LinkedHashMap<String, String> = linkedMapOf()

    open fun encrypt(url: String, query: String?, body: String): String = body

    open fun decrypt(response: Response?, encrypted: String?): String? = encrypted

    /**
     * parse adapts an Any?-returning parser to the String? form; a non-null, non-String result
     * throws ClassCastException when the adapted parser runs.
     */
    object ResponseParser {
        // Error codes: -65280 unreadable or empty response, -65281 non-200 status, -65282 intercepted
        @JvmStatic
        fun <T> parse(response: Response?, type: Type, responseParser: ((response: Response?, data: String?) -> Any?)?): T =
            parseResponse(response, type, responseParser?.let { p -> { r: Response?, d: String? -> p(r, d) as String? } })

        /**
         * Checks run in a fixed order: empty body, Boolean shortcut, envelope decode,
         * interceptors, void shortcut, status, then null data.
         */
        @JvmStatic
        fun <T> parseResponse(
            response: Response?,
            type: Type,
            responseParser: ((response: Response?, data: String?) -> String?)?
        ): T {
            var data: String? = null
            try {
                data = response?.body?.string()

                // A null result keeps the raw body; any non-null result, such as decrypted text,
                // replaces it.
                val result = responseParser?.invoke(response, data)
                if (result != null) {
                    data = result
                }
            } catch (t: OutOfMemoryError) {
                // Only OutOfMemoryError is turned into an ApiException here; other errors from
                // reading or from the parser propagate.
                throw ApiException(
                    -65280,
                    0,
                    "response error:${t.message}",
                    response
                )
            }
            if (data.isNullOrEmpty()) throw ApiException(
                -65280,
                0,
                "parse response body is null or empty",
                response
            )
            // Boolean targets skip the envelope and need only status 200: {"status":200} returns
            // true, while {"status":401} throws with status 401.
            if (type.toString() == "class java.lang.Boolean") {
                val jsonObject = JSONObject(data)
                val code = jsonObject.getInt("status")
                val message = jsonObject.optString("message")
                if (code != 200) {
                    throw ApiException(
                        -65281,
                        code,
                        message,
                        response
                    )
                }
                return true as T
            }
            // Gson gets ApiResponse<type> through ApiResponseType because the generic T is erased
            // at run time.
            val apiResponse: ApiResponse<T> =
                Gson().fromJson(data, ApiResponseType(arrayOf(type)))
            val code = apiResponse.status
            val msg = apiResponse.message
            // Checked under the registry lock after decoding, so an interceptor returning true
            // fails even a 200 reply.
            val isIntercept = synchronized(InterceptorRegistry.lock) {
                InterceptorRegistry.interceptors.any { it.shouldIntercept() }
            }
            if (isIntercept) {
                throw ApiException(
                    -65282,
                    0,
                    "response is intercept",
                    null
                )
            }
            if (type == Void.TYPE) return null as T
            if (200 != code) throw ApiException(
                -65281,
                code,
                msg,
                response
            )
            // A 200 envelope with null data still fails, keeping the server status.
            val t = apiResponse.data
            if (t == null) throw ApiException(
                -65280,
                code,
                msg,
                response
            )
            return t
        }
    }

    /**
     * Posts parsed values to liveData and one State per outcome to stateLiveData; postValue allows
     * callbacks from background threads.
     */
    class LiveDataCallback<T>(
        val liveData: MutableLiveData<T>,
        val stateLiveData: MutableLiveData<State>,
        responseClass: Class<*>,
        val responseParser: ((response: Response?, data: String?) -> String?)?
    ) : ResponseCallback<T>() {
        val responseType: Type = responseClass

        override fun validateResponse(response: Response?): Boolean = true

        override fun parseResponse(response: Response?): T =
            ResponseParser.parseResponse<T>(response, responseType, responseParser)

        override fun onError(call: Call?, e: Exception?) {
            if (e == null) {
                stateLiveData.postValue(
                    State.error(-1, 0, "net except is null")
                )
                return
            }
            if (e is ApiException) {
                // Others take the HTTP code when a response exists: an HTTP 200 reply whose
                // envelope says 401 posts error(200, 401, msg), while an intercepted call has no
                // response and keeps its own code.
                if (e.errorCode == -65280) {
                    stateLiveData.postValue(State.error(e.errorCode, e.status, e.errorMsg))
                } else {
                    // Prefer the HTTP status code when a response is available
                    val errorCode = e.response?.code ?: e.errorCode
                    stateLiveData.postValue(State.error(errorCode, e.status, e.errorMsg))
                }
            } else {
                // Any other exception, such as a JSON or Gson decode error, posts -2 with status
                // 0.
                stateLiveData.postValue(State.error(-2, 0, "may be parse error! message:${e.message}"))
            }
        }

        override fun onResponse(response: T) {
            liveData.postValue(response)
            stateLiveData.postValue(State.success())
        }
    }

    companion object {
        /** The merge under the name the Java request tasks call; their maps hold strings only. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun buildParams(request: BaseApiRequest, params: Map<String, Any?>?) = mergeHeaders(request, params as Map<String, String>?)

        /**
         * Per-call headers go in after the defaults, so on a duplicate key the per-call value wins
         * and the key keeps its default position: defaults {A=1,B=2} plus {B=3,C=4} give
         * {A=1,B=3,C=4}. A null map adds nothing.
         */
        @JvmStatic
        fun mergeHeaders(
            request: BaseApiRequest,
            requestHeaders: Map<String, String>?
        ): LinkedHashMap<String, String> {
            val result = linkedMapOf<String, String>()
            result.putAll(request.defaultHeaders())
            if (requestHeaders != null) {
                result.putAll(requestHeaders)
            }
            return result
        }
    }
}
