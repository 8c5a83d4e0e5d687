/*
 * Runs once at app start through androidx Startup and gives the shared MmkvStore its default MMKV
 * instance and the app-wide context holder the application context; it needs no other initializer
 * to run first.
 */
package com.melvovan.picwish.lib.base.common.startup

import android.content.Context
import androidx.startup.Initializer
import app.context.AppContext
import com.tencent.mmkv.MMKV
import app.storage2.MmkvStore

class AppInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        with(MmkvStore.getInstance()) {
            // MMKV.initialize(context) must run before mmkv is taken from MMKV.defaultMMKV().
            MMKV.initialize(context)
            mmkv = MMKV.defaultMMKV()
        }
        with(AppContext.provider.instance) {
            this.context = context
        }
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
