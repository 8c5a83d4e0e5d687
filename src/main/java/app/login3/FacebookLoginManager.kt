/*
 * Runs Facebook login through the SDK's LoginManager and one shared CallbackManager. The
 * CryptoHelper callback is registered once when the object loads. doPlatformLogin logs out and
 * requests the public_profile permission again, and setOnActivityResult forwards results to
 * callbackManager. setAndCheckAuthLoginParam copies accessToken into the FacebookLogin payload.
 */
package app.login3

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultRegistryOwner
import app.crypto.CryptoHelper
import com.pelnemex.common.logger.Logger
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import login.thirdparty.FacebookLogin
import login.thirdparty.ThirdPartyLogin

internal object FacebookLoginManager: BaseLoginManager<ThirdPartyLogin>(FacebookLogin()) {

    private var callbackManager: CallbackManager = CallbackManager.Factory.create()

    var accessToken: String? = null

    init {
        try {
            LoginManager.getInstance().registerCallback(callbackManager, CryptoHelper())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun doPlatformLogin(activity: Activity) {
        // Only a ComponentActivity can be passed as the ActivityResultRegistryOwner the SDK needs,
        // so any other activity makes this call do nothing.
        if (activity is ComponentActivity) {
            with(LoginManager.getInstance()) {
                logOut()
                setAuthType("rerequest")
                logInWithReadPermissions(activity as ActivityResultRegistryOwner, callbackManager, listOf("public_profile"))
            }
        }
    }

    override fun setAndCheckAuthLoginParam(authLogin: ThirdPartyLogin): Boolean {
        // Null and empty tokens both give false; otherwise the token is copied, the let result is
        // Unit, and the comparison is true.
        return accessToken?.takeIf { it.isNotEmpty() }?.let {
            with(authLogin as FacebookLogin) {
                accessToken = it
            }
        } != null
    }

    override fun setOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            // 没接入facebook的就不用管
            Logger.e(e, "FacebookLoginManager setOnActivityResult error 没接入facebook的就不用管")
        }
    }


    override val loginMethod: String
        get() = "facebook"
}
