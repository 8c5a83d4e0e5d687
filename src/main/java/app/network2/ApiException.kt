/*
 * Carries a request failure's internal code, server status, message (also the exception message)
 * and any raw response.
 */
package app.network2

import okhttp3.Response

class ApiException(
    @JvmField val errorCode: Int,
    @JvmField val status: Int,
    @JvmField val errorMsg: String?,
    @JvmField val response: Response?
) : Exception(errorMsg) {
    override fun toString(): String =
        "WXNetworkException(errorCode=$errorCode, status=$status, errorMsg='$errorMsg', response=$response)"
}
