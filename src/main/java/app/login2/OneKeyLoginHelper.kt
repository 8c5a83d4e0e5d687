/*
 * Wraps an optional one-key login SDK class that is looked up by name once, when the object
 * initializes, and is driven by reflection. If the class cannot be loaded or instantiated,
 * reflectClass stays null and every entry point returns early, either returning false or doing
 * nothing. Otherwise each call looks up a public method by name and invokes it on the single
 * shared instance through the privacy hook helper, logging and swallowing any exception. The
 * extension at the end starts the SDK only when the AppContext reports one-key login as available.
 */
package app.login2

import account.flow.AccountFlowHelper.PrivacyStatusHandler
import android.app.Activity
import android.app.Application
import android.util.Log
import app.ui.observer.AppContext
import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper
import java.lang.reflect.Method

/**
 * description 运营商一键登录辅助类
 */
object OneKeyLoginHelper {
    /** The names the privacy sheet's agree click reads these by. */
    fun isSupported() = isSdkAvailable
    val sdkClass get() = reflectClass
    val sdkInstance get() = instance
    val reflectClass: Class<*>?
    var instance: Any? = null

    init {
        var reflectClz: Class<*>?
        try {
            // Loaded by name: the one-key SDK wrapper is optional, and without it the helper does nothing.
            reflectClz = Class.forName("com.pelnemex.onekeyjni.onekeysdk.OneKeyUtil")
            // If newInstance throws, the catch clears the class as well, so a class without a
            // usable no-arg constructor counts as unavailable.
            instance = reflectClz.newInstance()
        } catch (e: Exception) {
            reflectClz = null
        }
        reflectClass = reflectClz
    }

    val isSdkAvailable: Boolean
        get() = reflectClass != null

    val isPrepared: Boolean
        get() {
            if (!this.isSdkAvailable) {
                return false
            }

            try {
                // A result that is not a Boolean fails the cast, which is caught and reported as
                // not prepared.
                val result =
                    AsmPrivacyHookHelper.invoke(reflectClass!!.getMethod("isPrepared"), instance, null)
                Log.d("OneKeyUtil", "isPrepared invoke over!")
                return result as Boolean
            } catch (e: Exception) {
                Log.e("OneKeyUtil", "isPrepared " + e.javaClass.simpleName)
            }
            return false
        }

    fun initSDK(application: Application) {
        if (!this.isSdkAvailable) {
            return
        }

        try {
            AsmPrivacyHookHelper.invoke(
                reflectClass!!.getMethod("initSDK", Application::class.java), instance, arrayOf(application)
            )
            Log.d("OneKeyUtil", "initSDK over!")
        } catch (e: Exception) {
            Log.e("OneKeyUtil", "initSDK " + e.javaClass.simpleName)
        }
    }

    fun preparePhoneNumber() {
        if (!this.isSdkAvailable) {
            return
        }

        try {
            AsmPrivacyHookHelper.invoke(reflectClass!!.getMethod("preparePhoneNumber"), instance, null)
            Log.d("OneKeyUtil", "preparePhoneNumber over!")
        } catch (e: Exception) {
            Log.e("OneKeyUtil", "preparePhoneNumber " + e.javaClass.simpleName)
            e.printStackTrace()
        }
    }

    fun oneKeyLogin(
        activity: Activity?,
        showDialog: Boolean,
        isPreLogin: Boolean,
        doSuc: () -> Unit,
        doFail: (() -> Unit)?,
        actionListener: PrivacyStatusHandler
    ): Boolean {
        if (!this.isSdkAvailable) {
            return false
        }
        try {
            //这是入口函数的方法
            //See OneKeyUtil.startLogin
            var onekeyMethod: Method? = null
            // Matched by name alone, with no parameter types; if several public methods share the
            // name, the last one listed wins, and the arguments below must fit its parameter
            // order.
            reflectClass!!.methods.forEach {
                if (it.name == "startLogin") {
                    onekeyMethod = it
                }
            }
            // If no startLogin method exists, nothing is invoked and the call still returns true;
            // only an exception gives false.
            if (null != onekeyMethod) {
                AsmPrivacyHookHelper.invoke(
                    onekeyMethod!!,
                    instance,
                    arrayOf(activity, showDialog, isPreLogin, doSuc, doFail, actionListener)
                )
            }
            Log.e("OneKeyUtil", "oneKeyLoginTry invoke over!")
        } catch (e: Exception) {
            Log.e("OneKeyUtil", "oneKeyLoginTry " + e.javaClass.simpleName)
            e.printStackTrace()
            return false
        }
        return true
    }

    /** The one-key login page's close, as the bind observers call it. */
    @JvmStatic fun quitLoginPage() = finishActivity()

    @JvmStatic
    fun finishActivity() {
        if (!this.isSdkAvailable) {
            return
        }
        try {
            AsmPrivacyHookHelper.invoke(reflectClass!!.getMethod("finishActivity"), instance, null)
            Log.d("OneKeyUtil", "finishActivity invoke over!")
        } catch (e: Exception) {
            Log.e("OneKeyUtil", "finishActivity " + e.javaClass.simpleName)
            e.printStackTrace()
        }
    }
}

/** Starts the one-key login SDK, once the user has agreed to the privacy policy. */
fun AppContext.initSdk() {
    // Both this flag and initSDK's own check must pass; initSDK also returns early when the SDK
    // class is absent.
    if (oneKeyLoginAvailable) {
        OneKeyLoginHelper.initSDK(AppContext.application)
    }
}
