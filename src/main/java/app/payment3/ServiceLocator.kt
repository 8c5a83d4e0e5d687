/*
 * Creates one shared instance of each payment API client when the object is first used.
 * GooglePayOrderManager verifies purchases through cacheStore, and ProductFetcher builds requests
 * from serverUrls.
 */
package app.payment3

import app.payment.api.DefaultPaymentClient
import app.payment.api.OrderClient
import app.payment.api.PaymentOrderClient
import app.payment.api.TransactionClient

object ServiceLocator {
    @JvmField val cacheStore: PaymentOrderClient
    @JvmField val requestBuilder: TransactionClient
    @JvmField val responseParser: OrderClient
    @JvmField val serverUrls: DefaultPaymentClient
    init {
        this.serverUrls = DefaultPaymentClient()
        this.requestBuilder = TransactionClient()
        this.responseParser = OrderClient()
        this.cacheStore = PaymentOrderClient()
    }
}
