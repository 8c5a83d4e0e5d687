/*
 * Implements OneKeyLoginInterface on top of AuthManager and the AuthReporter singleton. Each step
 * stores its listeners on AuthReporter, so a later call replaces an earlier one's listeners. SDK
 * codes are translated for OneKeyLoginCallback: 1022 means success for init and prepare, and any
 * other code becomes 1001 or 1002. A login result of 1000 means success, 1011 is passed through,
 * and any other failure becomes 1003, using the innerDesc text of the result JSON. finishActivity
 * closes the auth pages.
 */
package com.pelnemex.onekeyjni.onekeysdk

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.SystemClock
import auth2.AuthState
import auth2.PhoneResultHandler
import authcore.AuthReporter
import authlistener.AuthLoginListener
import authlistener.AuthPhoneInfoListener
import authlistener.AuthResultListener
import authlistener.SdkInitListener
import authsdk.AuthManager
import app.support.CommonUtils
import com.pelnemex.common.logger.Logger
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity
import org.json.JSONObject
import config.Constant

class QuickCheckSDK : OneKeyLoginInterface {
    /**
     * Only PackageManager.NameNotFoundException is caught here; any other exception from init
     * propagates. Any code other than 1022, for example 1023, becomes onFailure(1001, result).
     */
    override fun initSDK(application: Application, callback: OneKeyLoginCallback?) {
        try {
            val appId = Constant.oneKeyLoginAppId
            val initListener = SdkInitListener { code, result ->
                Logger.d(TAG, "sdk 初始化： code==$code   result==$result")
                when (code) {
                    1022 -> callback?.onSuccess(result)
                    else -> callback?.onFailure(1001, result)
                }
            }
            AuthManager.init(application, appId, initListener)
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(e, "init QuickCheckSDK error")
            if (callback != null) {
                callback.onFailure(
                    1001,
                    "NameNotFoundException：检查Manifest是否有对应配置"
                )
            }
        }
    }

    override fun loginPrepare(callback: OneKeyLoginCallback?) {
        // The outcome reaches callback through this listener, stored as
        // reporter.prepareCallback. This method calls callback itself only when setup throws.
        val phoneInfoListener = AuthPhoneInfoListener { code, result ->
            Logger.d(TAG, "sdk getPhoneInfo： code==$code  result==$result")
            when (code) {
                1022 -> callback?.onSuccess(result)
                else -> callback?.onFailure(1002, result)
            }
        }
        val reporter = AuthReporter.getInstance()
        // The handler receives the reporter's context and helper, and its state is reset to 0
        // before each prefetch.
        try {
            reporter.prepareCallback = phoneInfoListener
            val phoneResultHandler = PhoneResultHandler.getInstance()
            val context = reporter.context
            val authHelper = reporter.authHelper
            phoneResultHandler.context = context
            phoneResultHandler.helper = authHelper
            phoneResultHandler.state = 0
            // When isFeatureAvailable is false, nothing is prefetched and the method returns
            // without calling callback.
            if (CommonUtils.isFeatureAvailable(context)) {
                val startPrepareTime = SystemClock.uptimeMillis()
                val systemCurrentTime = System.currentTimeMillis()
                // Records the start of prepare with both an uptime timestamp and a wall-clock
                // timestamp.
                reporter.reportStep(startPrepareTime, null, systemCurrentTime, 2)
                val permissions = arrayOf(
                    "android.permission.ACCESS_NETWORK_STATE",
                    "android.permission.ACCESS_WIFI_STATE",
                    "android.permission.CHANGE_NETWORK_STATE",
                    "android.permission.CHANGE_WIFI_STATE",
                    "android.permission.READ_PHONE_STATE"
                )
                val cxt = reporter.context
                // If any permission check throws, prepare stops here with no prefetch and no
                // callback.
                for (permission in permissions) {
                    try {
                        CommonUtils.hasPermission(cxt, permission)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                }
                phoneResultHandler.prefetch()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onFailure(1002, e.toString())
        }
    }

    /**
     * Clears loginProperty, stores both orientation configs and installs two listeners.
     * loginCallback reports only non-1000 codes, always as 1003. loginParams handles the final
     * result: for example, code 1011 with {"innerDesc":"x"} gives onFailure(1011, "x"), and code
     * 1200 gives onFailure(1003, "x").
     */
    override fun startLogin(
        activity: Activity,
        finishActivity: Boolean,
        portraitConfig: AuthState,
        landscapeConfig: AuthState,
        callback: OneKeyLoginCallback?
    ) {
        portraitConfig.toString()
        val reporter = AuthReporter.getInstance()
        reporter.loginProperty = null
        reporter.landscapePortraitAuthState = landscapeConfig
        reporter.portraitAuthState = portraitConfig
        landscapeConfig.toString()
        val loginCallback = AuthLoginListener { code, result ->
            if (code != 1000) {
                try {
                    // optString yields an empty string when innerDesc is absent. Unparseable JSON
                    // throws, which is logged, and the callback is not called.
                    val desc = JSONObject(result).optString("innerDesc")
                    callback?.onFailure(1003, desc)
                } catch (e: Exception) {
                    Logger.e(e, "QuickCheckSDK,startLogin 1st callback")
                }
            }
        }
        val callbackClickProcessor = AuthResultListener { code, result ->
            try {
                // On success, the phone and every stored listener on the reporter are cleared, so
                // a later flow starts with none left from this one. The caller's activity is
                // finished only when finishActivity was true.
                if (code == 1000) {
                    callback?.onSuccess(result)
                    AuthManager.getInstance()
                    val helper = AuthReporter.getInstance()
                    helper.phone = null
                    helper.prepareCallback = null
                    helper.loginCallback = null
                    helper.loginParams = null
                    helper.bindCallback = null
                    if (finishActivity) {
                        activity.finish()
                    }
                } else {
                    val desc = JSONObject(result).optString("innerDesc")
                    if (code == 1011) {
                        callback?.onFailure(1011, desc)
                    } else {
                        callback?.onFailure(1003, desc)
                    }
                }
            } catch (e: Exception) {
                Logger.e(e, "QuickCheckSDK,startLogin 2nd callback")
            }
        }
        try {
            reporter.finishActivity = finishActivity
            reporter.loginCallback = loginCallback
            reporter.loginParams = callbackClickProcessor
            val context = reporter.context
            // loginAuth runs only when isFeatureAvailable is true; otherwise no callback is made.
            if (CommonUtils.isFeatureAvailable(context)) {
                AuthManager.getInstance().loginAuth()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onFailure(1003, e.toString())
        }
    }

    /**
     * Asks authHelper to quit the auth page, then finishes the ShanYanOneKeyActivity page when one
     * is reachable. Any exception is printed and not thrown.
     */
    override fun finishActivity() {
        val reporter = AuthReporter.getInstance()
        try {
            reporter.authHelper?.quitAuthActivity()
            if (ShanYanOneKeyActivity.W != null && ShanYanOneKeyActivity.W.get() != null) {
                ShanYanOneKeyActivity.W.get()!!.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "QuickCheckSDK"
    }
}
