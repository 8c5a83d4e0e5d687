package app.login3

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.pelnemex.account.base.R
import com.pelnemex.common.GooglePlayUtil
import login.thirdparty.QqLogin
import login.thirdparty.ThirdPartyLogin

/**
 * QQ sign-in. No QQ SDK is part of the app: without QQ the user sees a toast, and with it the
 * attempt fails, as the SDK that would talk to QQ is absent.
 */
object QqLoginManager : BaseLoginManager<ThirdPartyLogin>(QqLogin()) {

    override fun doPlatformLogin(activity: Activity) {
        if (!GooglePlayUtil.isAppInstalled(activity, "com.tencent.mobileqq")) {
            Toast.makeText(activity, R.string.account__no_install_qq, Toast.LENGTH_SHORT).show()
            logining = false
            return
        }
        doOnFailureCallback("-1", "QQ SDK is not available")
    }

    override fun setAndCheckAuthLoginParam(authLogin: ThirdPartyLogin): Boolean = false

    override fun setOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        doOnCancelCallback()
    }

    override val loginMethod: String
        get() = "qq"
}
