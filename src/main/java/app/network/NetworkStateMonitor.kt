/*
 * Tracks connectivity changes through a ConnectivityManager callback held by a lazily created
 * singleton. Each available or lost event adds a timestamped line to logs, but the first event of
 * either kind is dropped after logging. Later available events refresh user info, rerun
 * NetworkCacheHelper.initialize and post NetworkStateEvent(true) on LiveEventBus under the event
 * class name. Later lost events post NetworkStateEvent(false).
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import app.support.CommonUtils
import app.user.UserManager
import com.jeremyliao.liveeventbus.LiveEventBus as EventBus
import com.pelnemex.common.logger.Logger
import events.NetworkStateEvent

class NetworkStateMonitor {

    // The first network event is only logged, not handled.
    private var ignoreFirstEvent = true

    val logs = mutableListOf<String>()

    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            addLog("${CommonUtils.formatTime(System.currentTimeMillis())}: Network available.")
            // Both callbacks share this flag, so whichever event arrives first is the one skipped.
            if (ignoreFirstEvent) {
                ignoreFirstEvent = false
                return
            }
            Logger.d("NetworkStateManager", "Network available.")
            UserManager.getInstance().requestUserInfo()
            NetworkCacheHelper.getInstance().initialize()
            EventBus.get<Any>(NetworkStateEvent::class.java.name).post(NetworkStateEvent(true))
        }

        override fun onLost(network: Network) {
            addLog("${CommonUtils.formatTime(System.currentTimeMillis())}: Network lost.")
            if (ignoreFirstEvent) {
                ignoreFirstEvent = false
                return
            }
            Logger.d("NetworkStateManager", "Network lost.")
            EventBus.get<Any>(NetworkStateEvent::class.java.name).post(NetworkStateEvent(false))
        }
    }

    // Newest entries first; the oldest one is dropped once more than 20 are kept.
    private fun addLog(log: String) {
        // The size check runs before inserting, so the list holds at most 21 entries: at 20
        // entries the add gives 21, and the next call drops one before adding.
        if (logs.size > 20) {
            logs.removeLast()
        }
        logs.add(0, log)
    }

    companion object {

        @Volatile
        private var instance: NetworkStateMonitor? = null

        fun getInstance(): NetworkStateMonitor {
            return instance ?: synchronized(this) {
                instance ?: NetworkStateMonitor().also {
                    instance = it
                }
            }
        }
    }
}
