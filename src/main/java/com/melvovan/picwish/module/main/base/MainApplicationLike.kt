/*
 * Plugs this module into the IApplicationLike lifecycle with priority 5 and leaves every lifecycle
 * callback empty.
 */
package com.melvovan.picwish.module.main.base

import android.content.Context

import lifecycle.IApplicationLike

class MainApplicationLike : IApplicationLike {

    override fun getPriority(): Int = 5

    override fun onCreate(app: Context) {

    }

    override fun onTrimMemory(level: Int) {}
    override fun onTerminate() {}
    override fun onLowMemory() {}
}
