/*
 * Application that stores itself in a static instance field from attachBaseContext, before
 * onCreate runs; BaseActivity.vmFactory reads that field.
 */
package com.pelnemex.mvvmframework

import android.app.Application
import android.content.Context
import androidx.annotation.CallSuper

class MVVMApplication : Application() {

    companion object {

        @JvmField
        var instance: MVVMApplication? = null
    }

    @CallSuper
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
    }
}
