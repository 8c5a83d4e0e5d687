package http

import android.os.Handler
import android.os.Looper
import http.callback.ResponseCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Runs an [HttpRequest] on the shared [HttpClient]: [execute] blocks and returns the response;
 * [enqueue] (or [execute] with a callback) runs it in the background and hands the parsed result
 * or the error to the callback on the main thread.
 */
class HttpCall(val request: HttpRequest) {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private fun newCall(callback: ResponseCallback<*>?): Call =
        HttpClient.okHttpClient.newCall(request.buildRequest(request.wrapRequestBody(request.buildRequestBody(), callback)))

    @Throws(IOException::class)
    fun execute(): Response = newCall(null).execute()

    fun <T> execute(callback: ResponseCallback<T>) = enqueue(callback)

    fun <T> enqueue(callback: ResponseCallback<T>) {
        newCall(callback).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { callback.onError(call, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    if (!callback.validateResponse(response)) {
                        throw IOException("request failed, response's code is: ${response.code}")
                    }
                    val result = callback.parseResponse(response)
                    handler.post { callback.onResponse(result) }
                } catch (e: Exception) {
                    handler.post { callback.onError(call, e) }
                } finally {
                    response.close()
                }
            }
        })
    }
}
