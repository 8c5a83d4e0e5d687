/*
 * Base for payment clients on BaseApiRequest: the endpoint comes from PaymentConfig, and the final
 * defaultHeaders returns a fresh LinkedHashMap filled only by CommonUtils.putLocaleParams, so each
 * call gets its own map that callers may add to.
 */
package app.payment.api

import app.network2.BaseApiRequest
import app.payment.config.PaymentConfig
import bg.CommonUtils
import java.util.LinkedHashMap

open class BasePaymentClient : BaseApiRequest() {
    fun getApiEndpoint(): String {
        return PaymentConfig.getEndpoint();
    }

    final override fun defaultHeaders(): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>().also {
            // putLocaleParams puts no null value.
            @Suppress("UNCHECKED_CAST")
            CommonUtils.putLocaleParams(it as LinkedHashMap<String, String?>);
        };
    }
}
