package http

import http.builder.RequestBuilder
import http.callback.ResponseCallback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One HTTP request. The body is [body] if given, else [content] as [mediaType] (plain text by
 * default), else [params] as a form (multipart when [files] are given, each under "files").
 * [params] go into the query instead when the method is GET or a body or content is given.
 */
open class HttpRequest @JvmOverloads constructor(
    val body: RequestBody?,
    val content: String?,
    val method: String,
    val url: String,
    val params: Map<String, String>?,
    val headers: Map<String, String>?,
    val mediaType: MediaType? = null,
    val files: List<RequestBuilder.FilePart> = emptyList(),
    val tag: Any? = null
) {
    private val noBody = method == "GET" || method == "HEAD"
    private val paramsInQuery = noBody || body != null || content != null

    fun buildRequestBody(): RequestBody? {
        if (noBody) return null
        if (body != null) return body
        if (content != null) return content.toRequestBody(mediaType ?: "text/plain;charset=utf-8".toMediaType())
        if (files.isNotEmpty()) {
            val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            params?.forEach { (k, v) -> multipart.addFormDataPart(k, v) }
            files.forEach {
                multipart.addFormDataPart("files", it.fileName, it.file.asRequestBody("application/octet-stream".toMediaType()))
            }
            return multipart.build()
        }
        val form = FormBody.Builder()
        params?.forEach { (k, v) -> form.add(k, v) }
        return form.build()
    }

    /** Hook for wrapping the body (e.g. for progress); the body is used as it is. */
    fun wrapRequestBody(requestBody: RequestBody?, callback: ResponseCallback<*>?): RequestBody? = requestBody

    fun buildRequest(requestBody: RequestBody?): Request {
        val urlBuilder = url.toHttpUrl().newBuilder()
        if (paramsInQuery) {
            params?.forEach { (k, v) -> urlBuilder.addQueryParameter(k, v) }
        }
        val builder = Request.Builder().url(urlBuilder.build()).tag(tag)
        headers?.forEach { (k, v) -> builder.header(k, v) }
        return builder.method(method, requestBody).build()
    }
}
