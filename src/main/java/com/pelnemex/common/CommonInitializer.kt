/*
 * An App Startup initializer that passes the Application to the CommonApplication singleton,
 * initializes it, and depends on no other initializer.
 */
package com.pelnemex.common

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.pelnemex.common.logger.Logger

class CommonInitializer :
    Initializer<CommonApplication> {

    override fun create(context: Context): CommonApplication {
        // If the application context is not an Application, it only logs and returns the singleton
        // without calling applicationOnCreate or init.
        return when (val application = context.applicationContext) {
            is Application -> CommonApplication.getInstance().applicationOnCreate(application).init()
            else -> {
                Logger.e("CommonInitializer create error: context as Application error!!")
                CommonApplication.getInstance()
            }
        }
    }

    /**
     * An empty list lets this run without waiting for other initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>> = mutableListOf()
}
