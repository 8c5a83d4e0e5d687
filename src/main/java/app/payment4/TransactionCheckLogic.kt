/*
 * Runs the order-polling flow on the IO dispatcher from a main-thread scope. It reports the
 * outcome to the payment callback and to an optional listener.
 */
package app.payment4

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import payment.PaymentManager

/**
 * 检测交易是否成功
 */
internal object TransactionCheckLogic {

    /**
     * 交易检测协程域
     */
    private val scope = MainScope() + CoroutineName("TransactionCheckLogic")


    fun checkTransaction(
        transactionId: String,
        callback: PaymentManager.PayCallback,
        canceled: Ref.BooleanRef,
        listener: ((Boolean) -> Unit)?
    ) {
        // Each call starts its own coroutine, and collection runs on the main dispatcher, so the
        // callbacks run on the main thread.
        scope.launch {
            queryOrderFlow(transactionId, canceled)
                .flowOn(Dispatchers.IO)
                .catch {
                    callback.onError(transactionId, it.message)
                    listener?.invoke(false)
                }
                .collect {
                    // Runs at most once, because the flow emits a single order and then completes.
                    callback.onSuccess(transactionId)
                    listener?.invoke(true)
                }
        }
    }
}
