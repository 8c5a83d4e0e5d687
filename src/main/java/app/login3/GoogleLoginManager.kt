/*
 * Signs in with Google Sign-In to get an ID token for Constant.googleId. doPlatformLogin checks
 * for Play services, signs out any cached account and launches the sign-in intent with request
 * code 100. setOnActivityResult unpacks the result for that code, stores the account's ID token
 * and calls startAuthLogin, and setAndCheckAuthLoginParam copies the stored token into the
 * GoogleLogin payload. Cancellation, API errors and a null account each go to their own callback.
 */
package app.login3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat.startActivityForResult
import com.pelnemex.account.base.R
import com.pelnemex.common.GooglePlayUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import config.Constant
import login.thirdparty.GoogleLogin
import login.thirdparty.ThirdPartyLogin

internal object GoogleLoginManager: BaseLoginManager<ThirdPartyLogin>(GoogleLogin()) {

    private lateinit var gso: GoogleSignInOptions

    /**
     * Holds the token from the last successful sign-in; an account without an ID token stores null
     * here, which setAndCheckAuthLoginParam rejects.
     */
    private var idToken: String? = null

    /**
     * Built once when the object loads. It requests an ID token for Constant.googleId, plus
     * the email.
     */
    init {
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(Constant.googleId.orEmpty())
                .requestEmail()
                .build()
    }

    override fun doPlatformLogin(activity: Activity) {
        // 可能用户没有安装谷歌服务
        if (!GooglePlayUtil.isAppInstalled(activity, "com.google.android.gms")) {
            Toast.makeText(activity, R.string.account__not_install_google_services, Toast.LENGTH_SHORT).show()
            return
        }

        with(gso) {
            val client = GoogleSignIn.getClient(activity, this)
            // 先退出已登录账号，再发起登录
            client.signOut().addOnCompleteListener(activity) {
                client.signInIntent.also { intent ->
                    startActivityForResult(activity, intent, 100, Bundle())
                }
            }
        }
    }

    override fun setAndCheckAuthLoginParam(authLogin: ThirdPartyLogin): Boolean {
        return idToken?.takeIf { it.isNotEmpty() }?.let {
            with(authLogin as GoogleLogin) {
                idToken = it
            }
        } != null

    }

    override fun setOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Must match the request code that doPlatformLogin passes to startActivityForResult;
        // results with other codes fall to the empty branch and are ignored.
        val requestCodeSign = 100

        when(requestCode) {
            requestCodeSign -> {
                val account = try {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    task.getResult(ApiException::class.java)
                } catch (exception: ApiException) {
                    exception.printStackTrace()
                    // 12501: 用户取消登录
                    if (exception.statusCode == 12501) {
                        doOnCancelCallback()
                        return
                    }

                    // Any other status is reported with its numeric code as a string, for example
                    // 12500 becomes "12500".
                    doOnFailureCallback(exception.statusCode.toString(),
                            exception.message)
                    return
                }
                if (account == null) {
                    doOnAccountIsNullCallback()
                    return
                }
                idToken = account.idToken

                startAuthLogin()
            }

            else -> {
            }
        }
    }

    override val loginMethod: String
        get() = "google"

}
