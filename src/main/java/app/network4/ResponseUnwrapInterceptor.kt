/*
 * Rewrites JSON responses that report a status other than 200. Requests carrying a non-empty
 * X-Encrypt header get their response back unchanged. Otherwise a text-like body is read to a
 * string and parsed as a JSONObject, and its message field is prefixed when status isn't 200.
 * Reading consumes the body, so every path that has read it builds a new response from the saved
 * string. Any exception is printed, and the most recently assigned response is returned.
 */
package app.network4

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject

class ResponseUnwrapInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        if (!request.headers["X-Encrypt"].isNullOrEmpty()) {
            return response
        }

        try {
            val pair = Pair(response, response.newBuilder().build())
            val newResponse: Response = pair.first
            val body = pair.second.body

            // 检查响应的 MediaType 是否为文本类型

            if (isTextMediaType(body?.contentType())) {
                // 读取响应体
                val bodyString = body?.string() ?: ""
                val jsonObject = try {
                    JSONObject(bodyString)
                } catch (e: JSONException) {
                    // 非 JSON 内容：响应体已被读取，按原内容重建
                    return newResponse.newBuilder().body(
                        bodyString.toResponseBody(body?.contentType())
                    ).build()
                }
                // optInt gives 0 when status is missing or not a number, so such bodies count as
                // non-200 and get their message prefixed.
                val status = jsonObject.optInt("status")
                val message = jsonObject.optString("message")

                // 如果状态为非 200
                if (status != 200) {
                    // Prefixes the message, e.g. "message:x".
                    jsonObject.put("message", "message:$message")
                    response = newResponse.newBuilder().body(
                        jsonObject.toString()
                            .toResponseBody(body?.contentType())
                    )
                        .build()
                } else {
                    // 保持原样返回
                    response = newResponse.newBuilder().body(
                        bodyString.toResponseBody(
                            body?.contentType()
                        )
                    ).build()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    /**
     * 判断是否为文本类型
     */
    private fun isTextMediaType(mediaType: MediaType?): Boolean {
        if (mediaType == null) return false
        return mediaType.type == "text" ||
                mediaType.subtype in setOf("json", "xml", "html", "webviewhtml", "x-www-form-urlencoded")
    }
}
