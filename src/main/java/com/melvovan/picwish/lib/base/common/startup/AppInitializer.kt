package com.melvovan.picwish.lib.base.common.startup

import android.content.Context
import androidx.startup.Initializer
import app.context.AppContext
import com.tencent.mmkv.MMKV
import app.storage2.MmkvStore

class AppInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        with(MmkvStore.instance) {
            // MMKV.m(context) must run before kv is taken from MMKV.d().
            MMKV.m(context)
            kv = MMKV.d()
        }
        with(AppContext.instance) {
            this.context = context
        }
    }

    /**
     * No dependencies, so no other initializer is awaited first.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
