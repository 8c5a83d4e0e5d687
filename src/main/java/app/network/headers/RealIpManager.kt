/*
 * Keeps the latest non-empty client IP in a concurrent map under the "wx-real-ip" header name and
 * passes each new value to every registered listener.
 */
package app.network.headers

import android.util.Log
import app.crypto.CryptoHelper
import java.util.concurrent.ConcurrentHashMap

object RealIpManager {
    val listeners = CryptoHelper.createLazy { ArrayList<(String) -> Unit>() }

    val headerInterceptor: HeaderInterceptor = HeaderInterceptor()

    /**
     * IP Header Map
     */
    val ipHeaders: ConcurrentHashMap<String, String> = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun updateIp(ip: String) {
        Log.d("OkHttpCustomUtil", "internetIp = $ip")
        // An empty IP keeps the previous header value and notifies no listener.
        if (ip.isNotEmpty()) {
            ipHeaders.put("wx-real-ip", ip)
            listeners.value.forEach { it.invoke(ip) }
        }
    }
}
