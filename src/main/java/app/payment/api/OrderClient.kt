/*
 * Fetches one payment transaction by id and parses the decrypted response into an OrderBean. Its
 * headers hold only an optional bearer token, not the locale defaults from defaultHeaders.
 */
package app.payment.api

import androidx.annotation.WorkerThread
import app.network2.ApiException
import app.network2.BaseApiRequest
import http.builder.RequestBuilder
import com.pelnemex.payment.bean.OrderBean
import java.io.IOException
import java.util.LinkedHashMap
import org.json.JSONException

class OrderClient : BasePaymentClient() {
    @JvmField var token: String? = null;
    /**
     * Declared without override, so it is a separate method that fetchOrder calls itself; a null
     * or empty token means no Authorization header.
     */
    fun buildHeaders(): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>().also {
            val x = token;
            if (!x.isNullOrEmpty()) {
                it["Authorization"] = "Bearer $x";
            }
        };
    }

    /**
     * 获取支付订单详情
     */
    @WorkerThread
    @Throws(ApiException::class, IOException::class, JSONException::class)
    fun fetchOrder(transactionId: String): OrderBean {
        // transactionId goes straight into the path, e.g. "t1" gives the endpoint plus
        // /v2/transactions/t1.
        val url = getApiEndpoint() + "/v2/transactions/$transactionId";
        val builder = RequestBuilder();
        builder.url = url;
        builder.headers = buildHeaders();
        builder.params = BaseApiRequest.mergeHeaders(this, null);
        val request = builder.buildForWorker();
        val response = request.execute();
        val parsed = BaseApiRequest.ResponseParser.parseResponse<OrderBean>(response, OrderBean::class.java) { resp, text -> decrypt(resp, text) };
        return parsed;
    }
}
