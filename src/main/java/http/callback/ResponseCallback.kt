package http.callback

import okhttp3.Call
import okhttp3.Response

/**
 * Receives the outcome of an enqueued HttpCall: [validateResponse] and [parseResponse] run on the
 * network thread, [onResponse] and [onError] on the main thread.
 */
abstract class ResponseCallback<T> {
    open fun validateResponse(response: Response?): Boolean = response?.isSuccessful == true

    abstract fun parseResponse(response: Response?): T

    abstract fun onError(call: Call?, e: Exception?)

    abstract fun onResponse(response: T)
}
