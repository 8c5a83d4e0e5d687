/*
 * Fetches the goods list for the configured product from the API, parses it into a ProductBean,
 * writes it to product.cache and returns it. As a () -> ProductBean? it fits
 * ProductManager.processProducts, which calls loaders on Dispatchers.IO.
 */
package app.payment3

import android.text.TextUtils
import app.network2.BaseApiRequest
import http.builder.RequestBuilder
import app.payment.api.ResponseParser
import app.payment2.PaymentEventHub
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.storage.SerializeUtil
import com.pelnemex.payment.bean.ProductBean

class ProductFetcher(val language: String?) : () -> ProductBean? {
    override fun invoke(): ProductBean? {
        val serverUrls = ServiceLocator.serverUrls
        var proId: String? = null
        // TextUtils.isEmpty(null) is true, so proId always comes from AppConfig.meta().proId.
        if (TextUtils.isEmpty(null)) {
            proId = AppConfig.meta().proId
        }
        val versionName = DeviceUtil.getVersionName(PaymentEventHub.appContext)
        val linkedHashMap = LinkedHashMap<String, String>()
        linkedHashMap.put("version", versionName.orEmpty())
        if (!language.isNullOrEmpty()) {
            linkedHashMap.put("language", language)
        }
        // For example, proId "abc" gives /v2/products/abc/goods, which is appended to the API
        // endpoint.
        val path = "/v2/products/" + proId + "/goods"
        val url = serverUrls.getApiEndpoint() + path
        val request = RequestBuilder()
        request.url = url
        request.headers = LinkedHashMap()
        // The version and optional language go through BaseApiRequest.mergeHeaders as request
        // params, while the headers map stays empty.
        request.params = BaseApiRequest.mergeHeaders(serverUrls, linkedHashMap)
        val create =
            BaseApiRequest.ResponseParser.parseResponse<ProductBean?>(
                request.build().execute(),
                ProductBean::class.java,
                ResponseParser(serverUrls)
            ) as ProductBean?
        Logger.d(
            "ProductManager",
            "cache products result: " + SerializeUtil.saveObject(
                PaymentEventHub.appContext,
                create,
                "product.cache"
            )
        )
        // Exceptions from execute or parsing are not caught here and reach the caller.
        return create
    }
}
