/*
 * Runs a quick-login flow by wrapping a QuickCheckSDK behind OneKeyLoginInterface and plugging it
 * into BaseLoginManager with a QuickLogin request. The start methods store optional portrait and
 * landscape AuthState configs; doPlatformLogin then opens the SDK page with those configs or with
 * defaults. On SDK success the token from the returned JSON is kept, startAuthLogin is called, and
 * setAndCheckAuthLoginParam copies that token into the QuickLogin. Failures go to the cancel or
 * failure callbacks. init both initialises the SDK and subscribes handleLoginResult to
 * LoginStateBus events, which may close the page.
 */
package com.pelnemex.onekeyjni.onekeysdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.Log
import auth2.AuthState
import app.login.LoginStateBus
import app.login3.BaseLoginManager
import org.json.JSONObject
import app.login.event.LoginEvent
import login.thirdparty.QuickLogin

object WXOneKeyLoginManager : BaseLoginManager<QuickLogin>(QuickLogin()) {
    private const val TAG = "WXOneKeyLoginManager"
    /**
     * Every SDK call in this object goes through this single instance.
     */
    private val loginSDK: OneKeyLoginInterface = QuickCheckSDK()
    private var uiPortraitConfig: AuthState? = null //竖屏登录页配置
    private var uiLandscapeConfig: AuthState? = null //横屏登录页配置
    /**
     * When true, handleLoginResult closes the SDK page on each AccountLoginResult event.
     */
    var finishActivityWhenLoginSuccess = true
    /**
     * Passed straight to loginSDK.startLogin on each doPlatformLogin call.
     */
    var finishActivityWhenEnd = false
    var oneKeyPrepare = false
    /**
     * Read only when a stored config is null and doPlatformLogin builds a default.
     */
    var isCheckboxChecked = false //勾选框是否默认勾选
    var isOnlyPhoneLogin = false //是否只保留手机登录
    /**
     * Set from the SDK success JSON; setAndCheckAuthLoginParam rejects it when null or empty.
     */
    private var token: String? = null
    /**
     * 一键登录结果的流程监听器
     */
    var loginStatusListener: LoginStatusListener? = null

    /**
     * Told only of SDK outcomes: onSuccess right after startAuthLogin is called, onFail for every
     * failure code except 1011.
     */
    interface LoginStatusListener {
        fun onSuccess()

        fun onFail(errorCode: Int, errorMsg: String?)
    }


    //授权登录使用的登录方式
    override val loginMethod: String
        get() = "quicklogin"

    /**
     * 预取号
     */
    fun loginPrepare(callback: OneKeyLoginCallback? = null) {
        loginSDK.loginPrepare(callback)
    }


    fun finishActivity() {
        loginSDK.finishActivity()
    }

    fun init(application: Application, callback: OneKeyLoginCallback? = null) {
        loginSDK.initSDK(application, callback)
        // From here on, every event posted to LoginStateBus.loginStateEvent is routed to
        // handleLoginResult.
        LoginStateBus.loginStateEvent.myObserveForever { handleLoginResult(it) }
    }

    fun unRegisterLoginStatusListener() {
        if (loginStatusListener != null) {
            loginStatusListener = null
        }
    }


    fun startCustomLogin(
        activity: Activity,
        portraitConfig: AuthState,
        landscapeConfig: AuthState
    ) {
        this.uiPortraitConfig = portraitConfig
        this.uiLandscapeConfig = landscapeConfig
        // The call goes to super.startLogin and skips this object's override, so the configs just
        // stored are not cleared before doPlatformLogin reads them.
        super.startLogin(activity, null)
    }

    @Deprecated("")
    fun startCustomLogin(
        activity: Activity,
        config: AuthState
    ) {
        this.uiPortraitConfig = config
        super.startLogin(activity, null)
    }


    fun startBind(
        activity: Activity,
        portraitConfig: AuthState,
        landscapeConfig: AuthState,
        loginCallback: ((String?, Map<String?, String?>?) -> Unit)?
    ) {
        this.uiPortraitConfig = portraitConfig
        this.uiLandscapeConfig = landscapeConfig
        super.startLogin(activity, loginCallback)
    }

    override fun startLogin(activity: Activity, loginCallback: ((String?, Map<String?, String?>?) -> Unit)?) {
        // A plain start clears any configs left by an earlier custom start, so doPlatformLogin
        // builds both defaults.
        this.uiPortraitConfig = null
        this.uiLandscapeConfig = null
        super.startLogin(activity,loginCallback)
    }



    @JvmStatic fun handleLoginResult(outcome: LoginEvent) {
        if (outcome is LoginEvent.AccountLoginResult && finishActivityWhenLoginSuccess) {
            finishActivity()
        }
    }

    override fun setAndCheckAuthLoginParam(authLogin: QuickLogin): Boolean {
        if (token.isNullOrEmpty()){
            return false
        }
        // Reaching here means the token is non-null and non-empty, e.g. a success JSON with token
        // abc puts abc into the request.
        authLogin.token = token!!
        return true
    }

    override fun doPlatformLogin(activity: Activity) {
        // A null field falls back to a default; e.g. after startLogin both are null, so both
        // configs are built from isCheckboxChecked and isOnlyPhoneLogin.
        val portraitConfig = uiPortraitConfig ?: getDefaultUIConfig(isCheckboxChecked, isOnlyPhoneLogin)
        val landscapeConfig = uiLandscapeConfig ?: getLandscapeDefaultUIConfig(isCheckboxChecked, isOnlyPhoneLogin)
        loginSDK.startLogin(activity, finishActivityWhenEnd, portraitConfig, landscapeConfig,object : OneKeyLoginCallback {
            override fun onSuccess(result: String) {
                portraitConfig.task.cancel()
                landscapeConfig.task.cancel()
                // optString returns an empty string when the key is missing, which
                // setAndCheckAuthLoginParam then refuses; the token is stored before
                // startAuthLogin runs.
                token = JSONObject(result).optString("token")
                Log.d(TAG, "startLogin onSuccess")
                startAuthLogin()
                loginStatusListener?.onSuccess()
            }

            override fun onFailure(code: Int, msg: String?) {
                // Code 1011 goes only to doOnCancelCallback; loginStatusListener is not told.
                if (code == 1011) {//1011是手动取消授权页登录
                    doOnCancelCallback()
                } else {

                    // The base callback gets the code as text, e.g. 1002 becomes "1002", while the
                    // listener gets the raw Int.
                    doOnFailureCallback(code.toString(), msg)
                    loginStatusListener?.onFail(code, msg)

                }
            }
        })
    }

    /**
     * Nothing is done with activity results here.
     */
    override fun setOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }
}
