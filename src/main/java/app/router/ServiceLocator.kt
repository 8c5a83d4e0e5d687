package app.router

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's entry to ARouter: sets the router up for the Application and hands out the providers
 * that the route tables map to each service interface. A service the tables do not name comes
 * back as null.
 */
object ServiceLocator {

    @JvmStatic
    fun init(application: Application) {
        ARouter.init(application)
    }

    @JvmStatic
    fun getInstance(): ServiceLocator = this

    fun <T> getService(service: Class<out T>): T? = ARouter.getInstance().navigation(service)

    fun <T> get(service: Class<out T>): T = ARouter.getInstance().navigation(service)
}
