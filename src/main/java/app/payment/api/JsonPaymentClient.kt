/*
 * Counterpart of BasePaymentClient built on EncryptedApiRequest, giving subclasses encrypt and
 * decrypt with the same PaymentConfig endpoint and the final locale-only defaultHeaders.
 */
package app.payment.api

import app.network2.EncryptedApiRequest
import app.payment.config.PaymentConfig
import bg.CommonUtils
import java.util.LinkedHashMap

open class JsonPaymentClient : EncryptedApiRequest() {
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

    /**
     * Subclasses call super and then add Authorization, so each of their requests carries
     * Content-Type application/json plus the parent's headers.
     */
    override fun buildHeaders(): LinkedHashMap<String, String> {
        val r = super.buildHeaders();
        r["Content-Type"] = "application/json";
        return r;
    }
}
