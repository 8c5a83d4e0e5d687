/*
 * Forwards to CipherLib. The three init overloads choose how the native side gets its key, and
 * encrypt and decrypt pass straight through. generateSignatureData reduces a full URL to its path
 * and query, adds a timestamp in seconds, and asks CipherLib.signature for the result.
 */
package com.pelnemex.data.cipher

import android.content.Context
import android.content.res.AssetManager
import java.net.MalformedURLException
import java.net.URL
import java.util.Date

object GatewayApi {

    fun init(context: Context): Boolean = CipherLib.init(context)

    fun init(context: Context, assetManager: AssetManager): Boolean =
        CipherLib.initKeyFromAssets(context, assetManager)
    /**
     *  使用自定义id和key初始化
     */
    fun init(context: Context, id: String, key: String): Boolean =
        CipherLib.initKeyBySetting(context, id, key)

    /**
     * @param plaintext : 原始字符串
     */
    fun encrypt(plaintext: String): String = CipherLib.encrypt(plaintext)

    /**
     * @param ciphertext : 加密后的字符串
     */
    fun decrypt(ciphertext: String): String = CipherLib.decrypt(ciphertext)

    /**
     * @param url : 完整的API地址
     * @param method : GET POST
     * @param ciphertext : 加密后的字符串
     */
    fun generateSignatureData(
        url: String,
        method: String,
        ciphertext: String
    ): String {
        // Milliseconds are truncated to whole seconds, so 12345678 ms becomes "12345".
        val timeStamp = (Date().time / 1000).toString()
        return generateSignatureData(url, method, ciphertext, timeStamp)
    }

    /**
     * 当自行生成签名的时候用到
     *
     * @param url : 完整的API地址
     * @param method : GET POST
     * @param ciphertext : 加密后的字符串
     * @param timestamp : 时间戳（秒）
     */
    fun generateSignatureData(
        url: String,
        method: String,
        ciphertext: String,
        timestamp: String
    ): String {
        try {
            // After trimming, scheme, host, port and fragment are dropped. A URL with path /a/b
            // and query x=1 is signed as "/a/b?x=1", and one with no query as "/a/b".
            val url = URL(url.trim())
            val path = when (url.query) {
                null -> url.path
                else -> "${url.path}?${url.query}"
            }
            return CipherLib.signature(path, method, ciphertext, timestamp)
        } catch (e: MalformedURLException) {
        }
        // A malformed URL silently yields "". Exceptions thrown by the native signature call are
        // not caught here.
        return ""
    }
}
