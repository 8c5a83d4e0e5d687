package app.login3

import android.app.Activity
import android.content.Intent
import login.thirdparty.ThirdPartyLogin
import login.thirdparty.TwitterLogin

/**
 * Twitter sign-in. Twitter Kit's sign-in client is not part of the app, so a sign-in started here
 * ends as cancelled, as when the user leaves the Twitter page without signing in.
 */
object TwitterLoginManager : BaseLoginManager<ThirdPartyLogin>(TwitterLogin()) {

    override fun doPlatformLogin(activity: Activity) {
        doOnCancelCallback()
    }

    /** Only a session holding a token and secret gives params. */
    override fun setAndCheckAuthLoginParam(authLogin: ThirdPartyLogin): Boolean =
        authLogin.getParams().isNotEmpty()

    override fun setOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        doOnCancelCallback()
    }

    override val loginMethod: String
        get() = "twitter"
}
