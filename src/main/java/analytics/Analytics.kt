package analytics

import android.app.Application
import android.util.Log
import config.AnalyticsOptions
import config.ProductInfo

/**
 * The vendor's event statistics. CommonBusinessApplication hands it the application, the product
 * and the options once the user has agreed to the privacy terms; events logged before that are
 * dropped. No statistics service is reachable from this build, so each event is written to the
 * local log with the product id.
 */
class Analytics private constructor() {

    @Volatile
    var application: Application? = null

    @Volatile
    var productInfo: ProductInfo? = null

    @Volatile
    var options: AnalyticsOptions? = null

    private fun log(name: String?, params: Map<String, String?>) {
        if (application == null) {
            Log.d(TAG, "not initialised, event dropped: ${name ?: params}")
            return
        }
        Log.i(TAG, "event ${name ?: ""} pro_id=${productInfo?.proId ?: ""} $params")
    }

    object Holder {
        @JvmField
        val instance = Analytics()
    }

    companion object {
        private const val TAG = "Analytics"

        @JvmStatic
        fun logEvent(name: String, params: Map<String, String?>) {
            Holder.instance.log(name, params)
        }

        /** An event given by its params alone, without a name. */
        @JvmStatic
        fun logEvent(params: Map<String, String?>) {
            Holder.instance.log(null, params)
        }
    }
}
