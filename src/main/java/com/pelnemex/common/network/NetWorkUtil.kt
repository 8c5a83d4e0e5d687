package com.pelnemex.common.network

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.pelnemex.common.Thread.ThreadManager
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Network state through ConnectivityManager.
 */
object NetWorkUtil {

    fun interface IpGetListener {
        fun onIpGet(ip: String)
    }

    /** True when the active network is connected. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnectNet(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetConnect(context: Context?): Boolean = isConnectNet(context)

    /**
     * Looks up the device's IPv4 address on a worker thread and hands it to [listener] on the main
     * thread: the first address of an interface that is up and not loopback, or "" when there is
     * none. No address service is named in the code, so nothing is asked of a remote host.
     */
    @JvmStatic
    fun getPublicIpAddress(context: Context?, listener: IpGetListener) {
        ThreadManager.getShortPool().execute {
            val ip = try {
                NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                    .filter { it.isUp && !it.isLoopback }
                    .flatMap { it.inetAddresses.toList() }
                    .firstOrNull { it is Inet4Address && !it.isLinkLocalAddress }
                    ?.hostAddress ?: ""
            } catch (e: Exception) {
                ""
            }
            Handler(Looper.getMainLooper()).post { listener.onIpGet(ip) }
        }
    }
}
