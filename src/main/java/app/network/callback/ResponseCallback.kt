package app.network.callback

import okhttp3.Call

/**
 * Receives the outcome of a request: the response body on success, the call and its error on
 * failure.
 */
abstract class ResponseCallback<T> {
    abstract fun onSuccess(response: T)

    abstract fun onFailure(call: Call, e: Exception)
}
