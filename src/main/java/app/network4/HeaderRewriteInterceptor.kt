/*
 * Adds headers supplied by the listener to every outgoing request and rebuilds form bodies. The
 * headers are fetched before onStart, and each one replaces any header of the same name on the
 * copied request. GET requests then get a rebuilt URL. POST, PUT and DELETE requests whose body is
 * a FormBody get a fresh body with the same fields. Other bodies and methods go through with only
 * the header change.
 */
package app.network4

import app.network2.RequestCache
import java.util.Locale
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 请求头重写拦截器
 */
class HeaderRewriteInterceptor(private val headerProvider: RequestCache.RequestListener) :
    Interceptor {

    private val getMethod = "get"
    private val postMethod = "post"
    private val putMethod = "put"
    private val deleteMethod = "delete"

    override fun intercept(chain: Interceptor.Chain): Response {
        val headers = headerProvider.getHeaders()
        headerProvider.onStart()
        val request = chain.request()
        // Lowercasing lets GET, Get or get all match the lowercase constants above.
        val method = request.method.lowercase(Locale.getDefault())
        val newRequest = request.newBuilder()
        headerProvider.onFinish()
        headers.forEach {
            // Removing first makes the provider's value replace a header already on the request
            // rather than add to it, so each key appears once.
            newRequest.removeHeader(it.key.toString())
            newRequest.addHeader(it.key.toString(), it.value.toString())
        }
        if (method == getMethod) {
            val urlBuilder = request.url
                .newBuilder()
            headerProvider.onFinish()
            newRequest.url(urlBuilder.build())
        } else {
            val requestBody = request.body // 原请求体
            if (requestBody is FormBody) { // 只处理添加参数为表单的形式
                val bodyBuilder = FormBody.Builder()
                headerProvider.onFinish()
                // Copies each field in index order, keeping repeated names as separate entries.
                for (i in 0 until requestBody.size) {
                    val key = requestBody.name(i)
                    val value = requestBody.value(i)
                    bodyBuilder.add(key, value)
                }
                setBodyForMethod(
                    newRequest, method, bodyBuilder.build()
                )
            }
        }
        return chain.proceed(newRequest.build())
    }

    private fun setBodyForMethod(
        newRequest: Request.Builder,
        method: String,
        body: FormBody
    ) {
        if (method == postMethod) {
            newRequest.post(body)
        } else if (method == putMethod) {
            newRequest.put(body)
        } else if (method == deleteMethod) {
            newRequest.delete(body)
        }
    }

}
