/*
 * Runs the one-key phone login and phone-binding flow on behalf of app code. initSDK initialises
 * WXOneKeyLoginManager, starts phone-number preparation and registers an activity-lifecycle hook
 * once per process. startLogin and startBind open the auth page only after a successful prepare
 * has set oneKeyPrepare. They then route SDK action events to the caller's (code, extra) lambda
 * through AuthReporter.bindCallback and AppConstants. The companion object remembers the operator
 * auth activity that is currently open, so agreeAndLogin can tick the agreement box and press that
 * page's login button. Until preparation reports success, startLogin and startBind go straight to
 * doFail.
 */
package com.pelnemex.onekeyjni.onekeysdk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import auth2.OperatorInfo
import authcore.AuthReporter
import authcore.ReportListener
import authlistener.ActivityLifecycleListener
import authlistener.AuthActionListener
import config.AppConstants
import authsdk.AuthManager
import com.pelnemex.common.logger.Logger
import com.chuanglan.shanyan_sdk.view.CmccLoginActivity
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity
import com.cmic.gen.sdk.view.GenLoginAuthActivity

class OneKeyUtil {

    /**
     * Init runs with a null callback, so the prepare outcome is known only through oneKeyPrepare,
     * which preparePhoneNumber sets. initOther is guarded, so calling initSDK again does not
     * register the lifecycle callbacks twice.
     */
    fun initSDK(application: Application) {
        WXOneKeyLoginManager.init(application, null)
        preparePhoneNumber()
        initOther(application)
    }

    /**
     * The returned string comes from OperatorInfo.getOperator(context); the singleton lookups
     * before it do not change what is returned.
     */
    fun getOperatorType(context: Context): String {
        AuthManager.getInstance()
        val operatorInfo = OperatorInfo.getInstance()
        return OperatorInfo.getOperator(context)
    }

    /**
     * The result string is dropped; only code and extra reach the caller.
     */
    private fun startLoginActionListener(
        actionListener: (Int, Int) -> Unit,
        code: Int,
        extra: Int,
        result: String?
    ) {
        actionListener.invoke(code, extra)
    }

    fun startLogin(
        act: Activity,
        checkVal: Boolean,
        onlyPhone: Boolean,
        doSuc: () -> Unit,
        doFail: () -> Unit,
        actionListener: (Int, Int) -> Unit
    ) {
        // Both flags are written whether or not the page is actually launched.
        WXOneKeyLoginManager.isCheckboxChecked = checkVal
        WXOneKeyLoginManager.isOnlyPhoneLogin = onlyPhone
        if (WXOneKeyLoginManager.oneKeyPrepare) {
            WXOneKeyLoginManager.startLogin(act)
            // doSuc only means the launch was requested; the login outcome arrives later through
            // actionListener.
            doSuc.invoke()
        } else {
            doFail.invoke()
        }

        // These hooks are installed even after doFail. Each call replaces reporter.bindCallback,
        // so only the lambda from the most recent startLogin or startBind receives events.
        val callback = AuthActionListener { code, extra, result ->
            startLoginActionListener(actionListener, code, extra, result)
        }
        val reporter = AuthReporter.getInstance()
        // A failure while storing the hooks is printed rather than thrown, so the caller's doSuc
        // or doFail has already run either way.
        try {
            reporter.bindCallback = callback
            AppConstants.payLogic = ReportListener(reporter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val listener = object : ActivityLifecycleListener {
            override fun onActivityCreated(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // The fixed pair (10, 0) goes down the same channel as SDK action codes, so the
                // caller's lambda must handle it alongside them.
                actionListener.invoke(10, 0)
            }
        }
        try {
            AppConstants.lifecycleListener = listener
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns false until a prepare has succeeded, and false again after any later prepare fails.
     */
    fun isPrepared():Boolean{
        return WXOneKeyLoginManager.oneKeyPrepare
    }

    private fun startBindActionListener(
        actionListener: (Int, Int) -> Unit,
        code: Int,
        extra: Int,
        result: String?
    ) {
        actionListener.invoke(code, extra)
    }

    /**
     * Unlike startLogin, this does not set the manager's checkbox or phone-only flags. checkVal
     * and onlyPhone go into the portrait and landscape configs built from userId and token, and
     * bindPhone is passed through to the manager.
     */
    fun startBind(
        act: Activity,
        userId: String,
        token: String,
        checkVal: Boolean,
        onlyPhone: Boolean,
        doSuc: () -> Unit,
        doFail: () -> Unit,
        actionListener: (Int, Int) -> Unit,
        bindPhone:((phone: String?, params: Map<String?, String?>?) -> Unit)?=null
    ) {
        if (WXOneKeyLoginManager.oneKeyPrepare) {
            WXOneKeyLoginManager.startBind(
                act,
                getBindingDefaultUIConfig(userId, token, checkVal, onlyPhone),
                getBindingLandscapeDefaultUIConfig(
                    userId,
                    token,
                    checkVal,
                    onlyPhone
                ),
                bindPhone
            )
            doSuc.invoke()
        } else {
            doFail.invoke()
        }

        // Login and bind share the single bindCallback and lifecycle-listener slots, so starting
        // one replaces the other's listener.
        val callback = AuthActionListener { code, extra, result ->
            startBindActionListener(actionListener, code, extra, result)
        }
        val reporter = AuthReporter.getInstance()
        try {
            reporter.bindCallback = callback
            val listener = ReportListener(reporter)
            AppConstants.payLogic = listener
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val listener = object : ActivityLifecycleListener {
            override fun onActivityCreated(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                actionListener.invoke(10, 0)
            }
        }
        try {
            AppConstants.lifecycleListener = listener
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The box is ticked even when no auth page is tracked; in that case triggerLogin presses
     * nothing.
     */
    fun agreeAndLogin() {
        val reporter = AuthReporter.getInstance()
        reporter.agreementCheckBox?.isChecked = true
        triggerLogin()
    }

    /**
     * Does nothing when the reporter holds no agreement checkbox.
     */
    fun setCheckBoxValue(value: Boolean) {
        val reporter = AuthReporter.getInstance()
        reporter.agreementCheckBox?.isChecked = value
    }

    fun setFinishActivityWhenLoginSuccess(value:Boolean){
        WXOneKeyLoginManager.finishActivityWhenLoginSuccess = value
    }

    fun finishActivity() {
        WXOneKeyLoginManager.finishActivity()
    }

    /**
     * This state is shared by every OneKeyUtil instance. loginAuthActivity is written only by the
     * lifecycle callbacks below, and initialized guards their registration.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var loginAuthActivity: Activity? = null
        private var initialized = false

        @SuppressLint("ResourceType")
        private fun triggerLogin() {
            try {
                val activity = loginAuthActivity
                // With no tracked auth page, this returns without showing the tip or pressing
                // anything.
                if (activity != null) {
                    val reporter = AuthReporter.getInstance()
                    reporter.tipView?.visibility = View.VISIBLE
                    // Press the SDK's login button, reached through reflection or a synthetic click view
                    if (activity is CmccLoginActivity) {
                        val field = CmccLoginActivity::class.java.getDeclaredField("Y")
                        field.setAccessible(true)
                        (field.get(activity) as Button).performClick()
                    } else if (activity is GenLoginAuthActivity) {
                        val clickView = View(activity)
                        clickView.id = 17476
                        activity.onClick(clickView)
                    } else if (activity is ShanYanOneKeyActivity) {
                        val field = ShanYanOneKeyActivity::class.java.getDeclaredField("d")
                        field.setAccessible(true)
                        (field.get(activity) as Button).performClick()
                    }
                }
            } catch (e: Exception) {
                Logger.e(e, "OneKeyUtil triggerLogin exception")
                val reporter = AuthReporter.getInstance()
                reporter.tipView?.visibility = View.GONE
            }

        }

        /**
         * Synchronized on the companion, so two concurrent initSDK calls cannot both register the
         * callbacks.
         */
        @Synchronized
        private fun initOther(mainApplication: Application) {
            if (!initialized) {
                mainApplication.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
                initialized = true
            }
        }

        /**
         * Tracks only the three operator auth activity types: creating one stores it and
         * destroying one clears it. Destroying any instance of these types clears the field, even
         * if a different instance is the one stored.
         */
        private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    if (activity is GenLoginAuthActivity) {
                        loginAuthActivity = activity
                        return
                    }
                    if (activity is CmccLoginActivity) {
                        loginAuthActivity = activity
                        return
                    }
                    if (activity is ShanYanOneKeyActivity) {
                        loginAuthActivity = activity
                        return
                    }
                    return
                }

                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {
                    if (activity is GenLoginAuthActivity) {
                        loginAuthActivity = null
                        return
                    }
                    if (activity is CmccLoginActivity) {
                        loginAuthActivity = null
                        return
                    }
                    if (activity is ShanYanOneKeyActivity) {
                        loginAuthActivity = null
                        return
                    }
                    return
                }
            }
    }

    /**
     * Every call overwrites oneKeyPrepare with the latest outcome, so a failed re-prepare turns an
     * earlier success back into false.
     */
    fun preparePhoneNumber() {
        WXOneKeyLoginManager.loginPrepare(object : OneKeyLoginCallback{
            override fun onSuccess(result: String) {
                WXOneKeyLoginManager.oneKeyPrepare = true
            }

            override fun onFailure(code: Int, reason: String?) {
                WXOneKeyLoginManager.oneKeyPrepare = false
            }

        })
    }
}
