/*
 * Polls the order for a transaction up to 50 times, waiting 3 seconds between checks. It emits the
 * order once its transaction status is 1, then completes.
 */
package app.payment4

import app.network2.ApiException
import app.payment3.ServiceLocator
import app.support.CommonUtils
import com.pelnemex.payment.bean.OrderBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 查询订单信息，生成流
 */
internal fun queryOrderFlow(
    transactionId: String,
    canceled: Ref.BooleanRef
): Flow<OrderBean> = flow {

    val checkLimit = 50

    // Holds the error JSON from the latest ApiException, so the final failure can report it
    // instead of a generic timeout.
    var msg: String? = null

    for (check in 1..checkLimit) {
        try {
            val orderInfo = ServiceLocator.responseParser.fetchOrder(transactionId)
            val action = orderInfo.transaction
            if (action != null && action.status == 1) {
                emit(orderInfo)
                return@flow
            }
            // When cancelled, the flow completes without emitting or throwing, so the collector
            // sees neither success nor error.
            if (canceled.element) return@flow
            delay(3000)
        } catch (e: Exception) {
            // Any exception skips the delay, so the next check runs at once; only ApiException
            // updates msg.
            if (e is ApiException) {
                msg = CommonUtils.buildErrorJson(
                    "transaction check error.", e.status.toString(), e.errorMsg
                )
            }
        }
        // After the 50th unsuccessful check the flow throws, with the last API error JSON if one
        // occurred, or otherwise a timeout JSON with status -1.
        if (check == checkLimit) {
            // 检测次数用尽仍未成功，抛出异常
            throw Exception(if (msg.isNullOrEmpty()) CommonUtils.buildErrorJson(
                "transaction check error.",
                (-1).toString(), "Transaction check timeout!"
            ) else msg)
        }
    }
}
