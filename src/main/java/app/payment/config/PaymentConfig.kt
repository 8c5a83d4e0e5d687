package app.payment.config

import android.text.TextUtils
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.business.cache.CommonTestConfig

/**
 * Where the payment clients send their requests.
 */
object PaymentConfig {

    /**
     * A non-empty test-config payment URL wins; otherwise debug builds get the dev gateway and
     * release builds pick by region, like the passport endpoint.
     */
    @JvmStatic
    fun getEndpoint(): String {
        val prefix = CommonTestConfig.urlPrefix().paymentUrl
        if (!TextUtils.isEmpty(prefix)) {
            return prefix
        }
        return when {
            AppConfig.meta().isDebug -> "https://dev-gateway.example/base/payment"
            AppConfig.distribution().isMainland -> "https://cn-gateway.example/base/payment"
            else -> "https://gateway.example/base/payment"
        }
    }
}
