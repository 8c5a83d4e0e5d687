/*
 * Retries OkHttp requests against alternate hosts when a call fails to resolve or connect. A fixed
 * table maps each origin host to its mirror hosts. intercept looks up the request's host, may
 * shuffle that host's mirrors and may switch to the first mirror before any attempt. It then loops
 * over proceed, moving to the next mirror after each UnknownHostException or ConnectException
 * until the list runs out. rewriteRequest builds each new request from the original URL text.
 */
package app.network4

import android.util.Log
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 请求失败后尝试使用domain替换
 */
internal class DnsFailoverInterceptor(
    private val rewriteEnabled: Boolean,
    private val shuffleEnabled: Boolean,
    private val failFast: Boolean,
) : Interceptor {

    /**
     * Maps each origin host to its mirrors in order. Hosts not listed here pass straight through.
     * Every list holds two non-empty names, so the first-non-empty search in intercept always
     * finds one.
     */
    private val hostMappings = listOf(
        "svc1.origin.example" to listOf("svc1.mirror-a.example", "svc1.mirror-b.example"),
        "svc2.origin.example" to listOf("svc2.mirror-a.example", "svc2.mirror-b.example"),
        "svc3.origin.example" to listOf("svc3.mirror-a.example", "svc3.mirror-b.example"),
        "svc4.origin.example" to listOf("svc4.mirror-a.example", "svc4.mirror-b.example"),
        "svc5.origin.example" to listOf("svc5.mirror-a.example", "svc5.mirror-b.example"),
        "svc6.origin.example" to listOf("svc6.mirror-a.example", "svc6.mirror-b.example"),
        "svc7.origin.example" to listOf("svc7.mirror-a.example", "svc7.mirror-b.example"),
        "svc8.origin.example" to listOf("svc8.mirror-a.example", "svc8.mirror-b.example")
    )

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val url = request.url
        val host = url.host

        val domain = hostMappings.find {
            it.first == host
        }?.second
            ?.let {
                // shuffled() returns a new list, so the order is random on each call and the table
                // itself stays as written.
                if (shuffleEnabled) it.shuffled() else it
            } ?: return chain.proceed(request)

        if (domain.isEmpty()) {
            return chain.proceed(request)
        }

        // index points at the next mirror to try. With rewriting on, the first mirror is used at
        // once and index becomes 1. A failure then moves to the mirror at position 1, and a second
        // failure finds nothing at 2 and rethrows.
        var index = 0
        if (rewriteEnabled) {
            val newHost = domain.first { it.isNotEmpty() }
            index = domain.indexOf(newHost) + 1
            request = rewriteRequest(request, url.toString(), host, newHost)
        }

        while (true) {
            try {
                return chain.proceed(request)
            } catch (t: Throwable) {
                when (t) {
                    is UnknownHostException,
                    is ConnectException -> {
                        Log.d("DNSInterceptor", "intercept proceed exception:" + t)
                        if (failFast) {
                            throw t
                        }
                        // getOrNull returns null once index passes the end, so the last caught
                        // exception is rethrown rather than looping forever.
                        val currentHost = domain.getOrNull(index++)
                        if (currentHost == null) {
                            throw t
                        }
                        request = rewriteRequest(request, url.toString(), host, currentHost)
                    }
                    else -> throw t
                }
            }
        }
    }

    private companion object {

        fun rewriteRequest(
            request: Request,
            originUrl: String,
            host: String,
            newHost: String
        ): Request {
            // replace swaps every occurrence of the host text in the full URL string. Starting
            // from the original URL each time means a retry never has to undo an earlier mirror.
            val newRequestUrl = originUrl.replace(host, newHost)
            Log.d("DNSInterceptor", "generateNewRequest newRequestUrl:" + newRequestUrl)
            val newBuilder = request.newBuilder()
            newBuilder.url(newRequestUrl)
            return newBuilder.build()
        }

    }

}
