/*
 * Runs a suspending block on a given coroutine context and reports the outcome as a Result. Any
 * thrown exception is turned into an ApiError with a numeric code. On both success and failure,
 * execute calls onResult first and then onComplete.
 */
package app.base.task

import app.context.AppContext
import app.network2.ApiException
import app.result.ApiError
import com.pelnemex.common.network.NetWorkUtil
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class LaunchTaskCoroutine(
    private val context: CoroutineContext,
    private val block: suspend () -> Any?,
    private val onResult: (Result<Any?>) -> Unit,
    private val onComplete: () -> Unit,
) {
    suspend fun execute() {
        // runCatching catches any Throwable, cancellation included, so execute returns normally
        // after a failure.
        val result = kotlin.runCatching {
            withContext(this.context) {
                block()
            }
        }
        val exceptionOrNull = result.exceptionOrNull()
        if (exceptionOrNull == null) {
            // A block that returns null still counts as success, with a null value.
            this.onResult(Result.success(result.getOrNull()))
            this.onComplete()
            return
        }
        exceptionOrNull.printStackTrace()

        //统一异常处理
        val error = toApiError(exceptionOrNull)
        this.onResult(Result.failure(error))
        this.onComplete()
    }

    /**
     * An ApiError passes through unchanged, and an ApiException keeps its own code. Otherwise, an
     * unreachable host or refused connection gives -2, timeouts and socket errors give -3, JSON
     * parse failures give -4, and anything else gives -1. For example, an UnknownHostException
     * while offline yields -2 with "Network not connected."
     */
    private fun toApiError(e: Throwable): ApiError {
        if (e is ApiError) return e
        val appContext = AppContext.provider.instance.appContext
        return when (e) {
            is UnknownHostException,
            is ConnectException -> ApiError(
                -2,
                if (!NetWorkUtil.isConnectNet(appContext)) "Network not connected." else "Network error.",
                e.message
            )

            is JsonParseException,
            is JsonSyntaxException -> ApiError(-4, "Data json parse error.", e.message)

            is TimeoutException,
            is SocketException,
            is SocketTimeoutException -> ApiError(-3, "Network connect timeout.", e.message)

            is ApiException ->
                ApiError(e.errorCode, (e.errorMsg ?: ""), e.message)

            else -> ApiError(-1, e.message ?: "Unknown error.", e.message)
        }
    }
}
