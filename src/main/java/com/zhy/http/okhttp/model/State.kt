package com.zhy.http.okhttp.model

/**
 * The state of a request: loading, done, or failed with the HTTP code, the server's status and
 * its message.
 */
sealed class State {
    object Loading : State()

    object Success : State()

    data class Error(val httpResponseCode: Int, val status: Int, val errorMessage: String?) : State()

    companion object {
        @JvmStatic
        fun loading(): State = Loading

        @JvmStatic
        fun success(): State = Success

        @JvmStatic
        fun error(httpResponseCode: Int, status: Int, errorMessage: String?): State =
            Error(httpResponseCode, status, errorMessage)
    }
}
