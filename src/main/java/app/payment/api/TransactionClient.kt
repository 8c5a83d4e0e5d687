/*
 * Submits a new transaction: the caller's product JSON, with the locale defaults merged in, is
 * encrypted and posted to the transactions endpoint, with a bearer header when token is set, and
 * the decrypted response is parsed into a TransactionBean.
 */
package app.payment.api

import androidx.annotation.WorkerThread
import app.network2.ApiException
import app.network2.BaseApiRequest
import http.builder.PostRequestBuilder
import com.pelnemex.payment.bean.TransactionBean
import com.google.gson.JsonObject
import java.io.IOException
import java.util.LinkedHashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONException

class TransactionClient : JsonPaymentClient() {
    @JvmField var token: String? = null;
    override fun buildHeaders(): LinkedHashMap<String, String> {
        val r = super.buildHeaders();
        val x = token;
        if (!x.isNullOrEmpty()) {
            r["Authorization"] = "Bearer $x";
        }
        return r;
    }

    /**
     * 提交订单到服务器
     */
    @WorkerThread
    @Throws(ApiException::class, IOException::class, JSONException::class)
    fun submitTransaction(productJson: JsonObject): TransactionBean
    {
        val params = defaultHeaders();
        // Adds the defaults straight into the caller's productJson, so the caller's object is
        // changed; addProperty replaces a same-named key, so a default overrides a product field
        // of that name.
        for (p in params) {
            productJson.addProperty(p.key, p.value);
        }
        // building endpoint and data
        val endpoint = getApiEndpoint();
        val url = "$endpoint/v2/transactions";
        val body = productJson.toString();
        // encrypt data according API
        val encrypted = encrypt(url, "POST", body);
        // building request
        val builder = PostRequestBuilder();
        builder.url = url;
        builder.headers = buildHeaders();
        builder.content = encrypted;
        builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull();
        // Decryption goes through TransactionResponseParser, which calls this client's decrypt,
        // rather than a lambda.
        val request = builder.buildForWorker();
        // launch a request
        val response = request.execute();
        // obtain parsed object from response
        val parsed = BaseApiRequest.ResponseParser.parseResponse<TransactionBean>(response, TransactionBean::class.java, TransactionResponseParser(this));
        return parsed;

    }
}
