/*
 * Debug application whose router setup initialises ServiceLocator with this application.
 */
package com.melvovan.picwish.module.login.debug

import com.melvovan.picwish.lib.base.BaseApplication
import app.router.ServiceLocator

class LoginApplication: BaseApplication(){
    override fun initRouter() {
        ServiceLocator.init(this)
    }
}
