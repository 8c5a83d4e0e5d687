/*
 * Builds, encrypts and sends the POST requests that fetch Alipay and WeChat order data and verify
 * a Google Play purchase. Each method assembles a JSON body, passes it through the inherited
 * encrypt with the full URL and method, sends it with headers from buildHeaders, and hands the
 * response to parseResponse with decrypt as the text transform. The token field has to be set
 * before a call for the request to carry a bearer header.
 */
package app.payment.api

import androidx.annotation.WorkerThread
import app.network2.ApiException
import app.network2.BaseApiRequest
import http.builder.PostRequestBuilder
import com.pelnemex.payment.bean.WechatPayBean
import com.google.gson.JsonObject
import java.io.IOException
import java.util.LinkedHashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONException

class PaymentOrderClient : JsonPaymentClient() {
    @JvmField var token: String? = null;
    /**
     * Adds Authorization on top of the parent headers, which include Content-Type; token "abc"
     * gives "Bearer abc", while a null or empty token sends no Authorization header at all.
     */
    override fun buildHeaders(): LinkedHashMap<String, String> {
        val r = super.buildHeaders();
        val x = token;
        if (!x.isNullOrEmpty()) {
            r["Authorization"] = "Bearer $x";
        }
        return r;
    }

    /**
     * 获取支付宝订单信息
     */
    @WorkerThread
    @Throws(ApiException::class, IOException::class, JSONException::class)
    fun requestAlipayOrder(transactionId: String): String
    {
        // The locale defaults go into the body, not the headers; transaction_id is written after
        // them, so it replaces any same-named default, and the LinkedHashMap keeps insertion
        // order, so the JSON lists the locale keys first.
        val params = defaultHeaders();
        params["transaction_id"] = transactionId;
        val paramsJson = JsonObject().also {
            for (p1 in params) {
                it.addProperty(p1.key, p1.value);
            }
        };
        // building endpoint and data
        val endpoint = getApiEndpoint();
        val url = "$endpoint/v2/providers/alipay/app";
        // encrypt receives the same URL and the method name POST that the request is sent with,
        // and its result, not the plain body, becomes the request content.
        val body = paramsJson.toString();
        // encrypt data according API
        val encrypted = encrypt(url, "POST", body);
        // building request
        val builder = PostRequestBuilder();
        builder.url = url;
        builder.headers = buildHeaders();
        builder.content = encrypted;
        builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull();
        val request = builder.buildForWorker();
        // launch a request
        val response = request.execute();
        // obtain parsed object from response
        val parsed = BaseApiRequest.ResponseParser.parseResponse<String>(response, String::class.java) { resp, text -> decrypt(resp, text) };
        return parsed;

    }

    /**
     * 获取微信支付订单
     */
    @WorkerThread
    @Throws(ApiException::class, IOException::class, JSONException::class)
    fun requestWechatOrder(transactionId : String, wechatAppId: String?, paymentAccount: String?): WechatPayBean
    {
        val params = defaultHeaders();
        params["transaction_id"] = transactionId;
        // A null app id leaves the key out of the body entirely, whereas an empty string is still
        // sent.
        if (wechatAppId != null) {
            params["wechat_app_id"] = wechatAppId;
        }
        // Null and empty both fall back to "example_merchant", so the body always carries
        // payment_account.
        if (paymentAccount.isNullOrEmpty()) {
            params["payment_account"] = "example_merchant";
        } else {
            params["payment_account"] = paymentAccount;
        }
        val paramsJson = JsonObject().also {
            for (p1 in params) {
                it.addProperty(p1.key, p1.value);
            }
        };
        // building endpoint and data
        val endpoint = getApiEndpoint();
        val url = "$endpoint/v2/providers/wechat/app";
        val body = paramsJson.toString();
        // encrypt data according API
        val encrypted = encrypt(url, "POST", body);
        // building request
        val builder = PostRequestBuilder();
        builder.url = url;
        builder.headers = buildHeaders();
        builder.content = encrypted;
        builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull();
        val request = builder.buildForWorker();
        // launch a request
        val response = request.execute();
        // obtain parsed object from response
        val parsed = BaseApiRequest.ResponseParser.parseResponse<WechatPayBean>(response, WechatPayBean::class.java) { resp, text -> decrypt(resp, text) };
        return parsed;

    }

    /**
     * Sends the caller's JSON string unchanged as the body, without the locale defaults the other
     * methods add, and parses the decrypted response as a boxed Boolean, which is why
     * javaObjectType is passed.
     */
    @WorkerThread
    @Throws(ApiException::class, IOException::class, JSONException::class)
    fun verifyGooglePlayPurchase(googlePayJson: String): Boolean
    {
        // building endpoint and data
        val endpoint = getApiEndpoint();
        val url = "$endpoint/v2/providers/googleplay/transactions";
        val body = googlePayJson;
        // encrypt data according API
        val encrypted = encrypt(url, "POST", body);
        // building request
        val builder = PostRequestBuilder();
        builder.url = url;
        builder.headers = buildHeaders();
        builder.content = encrypted;
        builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull();
        val request = builder.buildForWorker();
        // launch a request
        val response = request.execute();
        // obtain parsed object from response
        val parsed = BaseApiRequest.ResponseParser.parseResponse<Boolean>(response, Boolean::class.javaObjectType) { resp, text -> decrypt(resp, text) };
        return parsed;

    }
}
