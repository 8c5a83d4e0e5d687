/*
 * Asks the payment service whether the signed-in user has bought the promotion product and returns
 * its isBuy flag. Without a login, a VIP config or a matching goods id, it returns false and makes
 * no request. Otherwise it builds a request to /v2/users/buy-products/{productId} on the payment
 * client's endpoint. It sends the merged payment headers and parses the response as ProductState.
 */
package vip

import app.network2.BaseApiRequest
import http.builder.RequestBuilder
import app.payment.api.DefaultPaymentClient
import app.payment.api.ResponseParser
import app.user.UserManager
import app.utils.AppHelper
import app.vip.VipManager
import com.pelnemex.payment.bean.ProductState
import java.util.LinkedHashMap

/** The bought-check as the suspend block NewVipActivity hands to launchRequest; the continuation argument is unused. */
class BuyPromotionQueryTask(continuation: kotlin.coroutines.Continuation<Unit>?) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = queryBuyPromotionProduct()


    suspend fun queryBuyPromotionProduct(): Boolean {
        val isBuy = if (!UserManager.getInstance().isLoggedIn()) {
            false
        } else {
            val vipConfig = VipManager.getInstance().vipConfig
            // With no VIP config, productId is null and the result falls through to false.
            val productId = vipConfig?.let { AppHelper.findMatchingGoodsId(vipConfig) }
            if (productId != null) {
                val paymentClient = DefaultPaymentClient()
                val path = "/v2/users/buy-products/$productId"
                val url = paymentClient.getApiEndpoint() + path
                val request = RequestBuilder()
                request.url = url
                request.params = LinkedHashMap()
                // The headers come from the payment client with no extra headers merged in.
                request.headers = BaseApiRequest.mergeHeaders(paymentClient, null)
                BaseApiRequest.ResponseParser.parseResponse<ProductState>(
                    request.build().execute(),
                    ProductState::class.java,
                    ResponseParser(paymentClient)
                ).isBuy
            } else {
                false
            }
        }
        return isBuy
    }
}
