package app.login3

import android.app.Activity
import android.content.Intent
import android.util.Log
import app.account.util.AccountUtils
import app.account.viewmodel.DispatchObserver2
import app.account.viewmodel.SwitchObserver2
import com.zhy.http.okhttp.model.State
import login.thirdparty.ThirdPartyLogin

/**
 * Base of the sign-in managers: starts the provider's own sign-in, then hands the provider's
 * credentials either to the caller's callback (binding) or to the account login, whose result and
 * state reach the observers registered here.
 */
abstract class BaseLoginManager<T : ThirdPartyLogin>(private val authLogin: T) {

    /** Set while the provider's sign-in runs, so the host activity forwards its result. */
    var logining = false

    private var loginCallback: ((String?, Map<String?, String?>?) -> Unit)? = null

    /** The login method reported with failures and kept as the last login method. */
    abstract val loginMethod: String

    init {
        authLogin.loginResult.observeForever(DispatchObserver2(1, authLogin))
        authLogin.state.observeForever(SwitchObserver2(1, authLogin))
    }

    /**
     * With a callback, the provider's type and params go to it (binding); without one, they are
     * used to sign in to the account.
     */
    open fun startLogin(activity: Activity, loginCallback: ((String?, Map<String?, String?>?) -> Unit)? = null) {
        this.loginCallback = loginCallback
        logining = true
        doPlatformLogin(activity)
    }

    abstract fun doPlatformLogin(activity: Activity)

    abstract fun setAndCheckAuthLoginParam(authLogin: T): Boolean

    abstract fun setOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /** Called by a manager once the provider has given its credentials. */
    fun startAuthLogin() {
        logining = false
        if (!setAndCheckAuthLoginParam(authLogin)) {
            doOnFailureCallback("-1", "auth login param is empty")
            return
        }
        val callback = loginCallback
        loginCallback = null
        if (callback != null) {
            callback(authLogin.getType(), HashMap<String?, String?>(authLogin.getParams()))
            return
        }
        // The account login with a provider's credentials has no endpoint in this code base: the
        // attempt ends as an error state, which the state observer reports.
        authLogin.state.postValue(State.error(-1, 0, "${authLogin.getProviderName()} login is not available"))
    }

    fun doOnFailureCallback(code: String, message: String?) {
        logining = false
        loginCallback = null
        AccountUtils.logLoginFailure(TAG, loginMethod, "platform_error", code, message ?: "", "")
    }

    fun doOnCancelCallback() {
        logining = false
        loginCallback = null
        Log.d(TAG, "$loginMethod login cancelled")
    }

    fun doOnAccountIsNullCallback() {
        doOnFailureCallback("-1", "account is null")
    }

    private companion object {
        const val TAG = "WXBaseAuthLogin"
    }
}
