package app.network3

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 * 公共 OkHttpClient
 */
object HttpClients {

    /** 全局共享 OkHttpClient */
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)  // 连接超时 30s
        .readTimeout(60, TimeUnit.SECONDS)     // 读取超时 60s
        .writeTimeout(30, TimeUnit.SECONDS)    // 写入超时 30s
        .build()
}
