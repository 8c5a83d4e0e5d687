/*
 * Sets up shared app data at startup through androidx.startup. When the context belongs to an
 * Application, it stores that context in AppContext's provider, creates the login and VIP caches,
 * and starts a loader thread for each; it then starts the global-data loader. The provider
 * instance is returned whether or not this setup ran.
 */
package com.dratalor.commondata

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.startup.Initializer

import app.utils.LocalDataHelper

import app.context.AppContext
import app.cache.GlobalData
import app.cache.GlobalDataLoader
import app.cache.LoginDataCache
import app.cache.LoginDataLoader
import app.cache.VipDataCache
import app.cache.VipDataLoader

class CommonDataInitializer : Initializer<Any> {

    override fun create(context: Context): Any {
        val applicationContext = context.applicationContext
        val application = applicationContext as? Application
        if (application != null) {
            AppContext.provider.instance.context = application.applicationContext
            Log.d("CommonDataApplication", "init over!")
            LoginDataCache.instance.apply {}
            LocalDataHelper.startThread(LoginDataLoader.instance)

            VipDataCache.instance.apply {}
            LocalDataHelper.startThread(VipDataLoader.instance)

            //预加载全局资源
            val globalData = GlobalData.globalData
            LocalDataHelper.startThread(GlobalDataLoader.instance)
        }
        return AppContext.provider.instance
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayListOf()
    }
}
