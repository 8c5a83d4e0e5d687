/*
 * Application subclass whose router setup passes itself to ServiceLocator.init.
 */
package com.melvovan.picwish.module.main.debug

import com.melvovan.picwish.lib.base.BaseApplication

import app.router.ServiceLocator

class MainApplication : BaseApplication() {
    override fun initRouter() {
        ServiceLocator.init(this@MainApplication)
    }
}
