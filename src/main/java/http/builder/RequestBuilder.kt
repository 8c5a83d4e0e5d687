package http.builder

import http.HttpCall
import http.HttpRequest
import okhttp3.MediaType
import java.io.File

/**
 * Builds a request: a GET with [params] in the query, or a POST when it carries a [content]
 * (sent as [mediaType]) or [files] (sent as a multipart form with the params).
 */
open class RequestBuilder {
    @JvmField var url: String? = null
    @JvmField var tag: Any? = null
    @JvmField var headers: Map<String, String>? = null
    @JvmField var params: Map<String, String>? = null
    @JvmField var content: String? = null
    @JvmField var mediaType: MediaType? = null
    @JvmField val files: MutableList<FilePart> = ArrayList()

    fun url(url: String?) = apply { this.url = url }
    fun tag(tag: Any?) = apply { this.tag = tag }
    fun headers(headers: Map<String, String>?) = apply { this.headers = headers }
    fun params(params: Map<String, String>?) = apply { this.params = params }
    fun body(content: String?) = apply { this.content = content }
    fun mediaType(mediaType: MediaType?) = apply { this.mediaType = mediaType }

    protected open fun method(): String = if (content != null || files.isNotEmpty()) "POST" else "GET"

    open fun build(): HttpCall =
        HttpCall(HttpRequest(null, content, method(), url!!, params, headers, mediaType, files.toList(), tag))

    /** The same call as [build], for callers that run it on a worker thread. */
    fun buildForWorker(): HttpCall = build()

    class FilePart(val fileName: String, val file: File)
}
