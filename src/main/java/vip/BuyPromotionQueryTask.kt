package vip

import app.network2.BaseApiRequest
import http.builder.RequestBuilder
import app.payment.api.DefaultPaymentClient
import app.payment.api.PaymentResponseHandler
import app.user.UserManager
import app.utils.AppHelper
import app.vip.VipManager
import com.pelnemex.payment.bean.ProductState
import java.util.LinkedHashMap

class BuyPromotionQueryTask {

    /**
     * Returns false when signed out, when there is no vip config, or when no goods id matches.
     * Otherwise it returns the server's isBuy flag.
     */
    suspend fun queryBuyPromotionProduct(): Boolean {
        val isBuy = if (!UserManager.instance.isLoggedIn()) {
            false
        } else {
            val vipConfig = VipManager.instance.vipConfig
            val productId = vipConfig?.let { AppHelper.findMatchingGoodsId(vipConfig) }
            if (productId != null) {
                val paymentClient = DefaultPaymentClient()
                val path = "/v2/users/buy-products/$productId"
                val url = paymentClient.hostUrl() + path
                val request = RequestBuilder()
                request.url = url
                request.params = LinkedHashMap()
                request.headers = BaseApiRequest.buildHeaders(paymentClient, null)
                BaseApiRequest.ResponseParser.parse(
                    request.build().execute(),
                    ProductState::class.java,
                    PaymentResponseHandler(paymentClient)
                ).isBuy
            } else {
                false
            }
        }
        return isBuy
    }
}
