/*
 * Keeps one lazily created, shared AppContext whose appContext returns the assigned context, or
 * the application context while none is set.
 */
package app.context

import android.annotation.SuppressLint
import android.content.Context
import com.melvovan.picwish.lib.base.BaseApplication

class AppContext {
    var context: Context? = null

    val appContext: Context
        get() = context ?: BaseApplication.instance.applicationContext

    class Provider {
        // Double-checked locking on the shared instance
        val instance: AppContext
            get() = AppContext.instance ?: synchronized(this) {
                // Checks again inside the lock so two threads cannot both create and publish an
                // instance.
                AppContext.instance ?: AppContext().also { AppContext.instance = it }
            }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        var instance: AppContext? = null
        val provider = Provider()
    }
}
