package http

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The app's shared OkHttp client. The first builder given to [getInstance] sets its options
 * (timeouts); interceptors run in the order they are added.
 */
object HttpClient {
    @JvmField
    val instance: HttpClient = this

    private var builder = OkHttpClient.Builder()
    private val interceptors = ArrayList<Interceptor>()

    @Volatile
    private var client: OkHttpClient? = null

    /** The client, built from the options and interceptors set so far. */
    val okHttpClient: OkHttpClient
        @Synchronized get() = client ?: builder.build().also { client = it }

    /** A non-null [builder] replaces the options; the interceptors added so far stay. */
    @JvmStatic
    @Synchronized
    fun getInstance(builder: OkHttpClient.Builder?): HttpClient {
        if (builder != null) {
            interceptors.forEach { builder.addInterceptor(it) }
            this.builder = builder
            client = null
        }
        return this
    }

    @Synchronized
    fun addInterceptor(interceptor: Interceptor): HttpClient {
        interceptors.add(interceptor)
        builder.addInterceptor(interceptor)
        client = null
        return this
    }
}
