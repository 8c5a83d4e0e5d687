/*
 * Holds a lazily created singleton whose initialize resolves the IP of a region-specific CDN host
 * in the background and sets key expiry on the shared MMKV store. NetworkStateMonitor also calls
 * initialize when the network becomes available again.
 */
package app.network

import app.network.headers.RealIpManager
import app.singleton.SingletonHolder
import app.storage2.MmkvStore
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import java.net.InetAddress
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetworkCacheHelper {

    private var domainIp: String? = null

    fun initialize() {
        RealIpManager.listeners.value.add { }
        // The lookup runs only while no address is stored; a failed lookup stores null, so a later
        // call tries again.
        if (domainIp.isNullOrEmpty()) {
            SingletonHolder.getInstance().serviceScope.launch {
                domainIp = withContext(Dispatchers.IO) {
                    return@withContext try {
                        // The host is chosen by whether the app's distribution is mainland.
                        val domainUrl = if (AppConfig.distribution().isMainland) {
                            "https://mainland.cdn.example/"
                        } else {
                            "https://global.cdn.example/"
                        }
                        val domain = URL(domainUrl).host
                        val address = InetAddress.getByName(domain).hostAddress
                        address
                    } catch (e: Exception) {
                        Logger.e(TAG, "Get domain ip error: ${e.message}")
                        null
                    }
                }
            }
        }
        // This step is skipped when the store's mmkv is null, and it runs right after launching
        // the lookup rather than after the lookup finishes.
        MmkvStore.getInstance().mmkv?.enableAutoKeyExpire(0)
    }

    companion object {

        private val TAG = Companion::class.java.simpleName

        @Volatile
        private var instance: NetworkCacheHelper? = null

        fun getInstance(): NetworkCacheHelper {
            return instance ?: synchronized(this) {
                instance ?: NetworkCacheHelper().also {
                    instance = it
                }
            }
        }
    }
}
