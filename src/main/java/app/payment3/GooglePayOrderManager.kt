/*
 * Manages the Google Play Billing connection for one-time (INAPP) purchases and checks those
 * purchases before reporting success. connect lazily builds a single BillingClient with this
 * object as its purchase listener. Once setup succeeds, or if the client is already ready, it
 * queries INAPP purchases and hands the result to PurchaseQueryListener. consumePurchase consumes
 * a purchase token through the same client. uploadPayment checks a purchase against lastOrderId
 * and the product, asks ServiceLocator.cacheStore to verify it and, on success, posts
 * PurchaseSuccessTask to the main thread.
 */
package app.payment3

import android.annotation.SuppressLint
import android.content.Context
import app.billing.PurchaseQueryListener
import app.tasks.PurchaseSuccessTask
import app.utils.AppHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.pelnemex.common.HandlerUtil
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.storage.SerializeUtil

class GooglePayOrderManager(context: Context) : PurchasesUpdatedListener {
    var billingClient: BillingClient? = null
    @JvmField val context: Context
    /**
     * Set to "" in init; uploadPayment drops any purchase whose built JSON fails
     * AppHelper.matchesAccountId against this value.
     */
    @JvmField var lastOrderId: String
    /**
     * Holds the untyped entries read back from the google_pay_order.cache file at construction.
     */
    @JvmField val pendingOrders: ArrayList<Any?>
    fun connect(retry: Boolean) {
        // Reuses the stored client if there is one. Otherwise it builds one with this manager as
        // PurchasesUpdatedListener and pending purchases enabled, and stores it before connecting
        // so later calls find it.
        val client = this.billingClient ?: BillingClient.newBuilder(this.context).setListener(this).enablePendingPurchases()
            .build().also { this.billingClient = it }
        if (!client.isReady) {
            val connectingClient = this.billingClient
            connectingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Logger.i(
                            "GooglePayOrderManager",
                            "Google play connect success, start query purchase."
                        )
                        val currentClient = this@GooglePayOrderManager.billingClient
                        if (currentClient != null) {
                            currentClient.queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.INAPP).build(),
                                PurchaseQueryListener(this@GooglePayOrderManager)
                            )
                        }
                    } else {
                        // On any non-OK setup result the client is ended and cleared, so the next
                        // connect builds a fresh one. The recursive call passes false, so a call
                        // with retry=true makes at most one extra attempt.
                        Logger.e("GooglePayOrderManager", "Google play connect failure: " + billingResult + ", start reconnect: " + retry)
                        val currentClient = this@GooglePayOrderManager.billingClient
                        if (currentClient != null) {
                            currentClient.endConnection()
                        }
                        this@GooglePayOrderManager.billingClient = null
                        if (retry) {
                            this@GooglePayOrderManager.connect(false)
                        }
                    }
                }

                // Only logged, and billingClient stays set, so a later connect sees it not ready
                // and calls startConnection again on the same client.
                override fun onBillingServiceDisconnected() {
                    Logger.e("GooglePayOrderManager", "onBillingServiceDisconnected.")
                }
            })
        } else {
            // Already connected, so setup is skipped and INAPP purchases are queried straight
            // away.
            val readyClient = this.billingClient
            readyClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build(),
                PurchaseQueryListener(this)
            )
        }
    }

    fun consumePurchase(purchase: Purchase, retry: Boolean) {
        Logger.i("GooglePayOrderManager", "Start consume purchase: " + purchase)
        val build = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build()
        // With no client (never connected, or cleared after a failed setup) the purchase is not
        // consumed and ConsumeCallback is never created.
        val client = this.billingClient
        if (client != null) {
            client.consumeAsync(build, ConsumeCallback(this, purchase, retry))
        }
    }

    /**
     * Serializes uploads across threads; the retry below re-enters the same monitor on the same
     * thread, which JVM locks allow.
     */
    @Synchronized
    fun uploadPayment(purchase: Purchase, details: ProductDetails, again: Boolean) {
        Logger.i("GooglePayOrderManager", "Upload payment info..., again: " + again)
        val purchaseJson =
            AppHelper.buildPurchaseJson(details, purchase, null)
        // A purchase failing the account check or AppHelper.matchesProduct is dropped without a
        // retry or a log line.
        if (!AppHelper.matchesAccountId(this.lastOrderId, purchaseJson)) {
            return
        }
        if (!AppHelper.matchesProduct(details, purchase)) {
            return
        }
        try {
            if (ServiceLocator.cacheStore.verifyGooglePlayPurchase(purchaseJson)) {
                Logger.i("GooglePayOrderManager", "Upload payment info success.")
                HandlerUtil.getMainHandler().post(PurchaseSuccessTask(1, this, purchase))
                return
            }
        } catch (e: Exception) {
            Logger.e(e, "Upload payment exception.")
        }
        // A false result and an exception both end up here. For example, with again=true a first
        // call that throws leads to one more call with again=false, and if that returns false it
        // ends in the failure log.
        if (again) {
            this.uploadPayment(purchase, details, false)
        } else {
            Logger.i("GooglePayOrderManager", "Upload order failed.")
        }
    }

    companion object {
        /**
         * The singleton keeps the Context it was built with. getInstance uses double-checked
         * locking on the volatile field, so only the first caller's context is kept.
         */
        @SuppressLint(value = ["StaticFieldLeak"])
        @Volatile
        var instance: GooglePayOrderManager? = null

        @JvmStatic
        fun getInstance(applicationContext: Context): GooglePayOrderManager {
            return instance ?: synchronized(this) {
                instance ?: GooglePayOrderManager(applicationContext).also { instance = it }
            }
        }
    }

    /**
     * Purchase updates from the billing flow are only logged; the purchases list is not processed
     * here.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase?>?) {
        Logger.e("GooglePayOrderManager", "onPurchasesUpdated: " + billingResult)
    }

    init {
        this.lastOrderId = ""
        this.context = context
        this.pendingOrders = ArrayList()
        // SerializeUtil.readList may give null or an empty list; only a non-empty list is copied
        // in.
        val cache = SerializeUtil.readList(context, "google_pay_order.cache")
        if (cache != null && !cache.isEmpty()) {
            this.pendingOrders.addAll(cache)
        }
    }
}
