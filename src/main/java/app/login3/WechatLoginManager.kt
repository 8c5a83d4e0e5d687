/*
 * Runs a WeChat sign-in: doPlatformLogin sends an authorization request through the WeChat SDK,
 * and setOnActivityResult reads the returned Intent, stores its code in wechatCode and calls
 * startAuthLogin. setAndCheckAuthLoginParam copies that stored code into the WechatLogin request
 * and refuses when none is present. The code lives in this singleton object, so it persists
 * between attempts and must be stored before the parameter check can succeed.
 */
package app.login3

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.pelnemex.account.base.R
import com.pelnemex.common.GooglePlayUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import config.Constant
import login.thirdparty.ThirdPartyLogin
import login.thirdparty.WechatLogin

object WechatLoginManager : BaseLoginManager<ThirdPartyLogin>(WechatLogin()) {

    /**
     * Assigned on every result that has data, including null when no code came back, so a failed
     * attempt clears a code left by an earlier one.
     */
    private var wechatCode: String? = null
    override fun doPlatformLogin(activity: Activity) {
        val msgApi = WXAPIFactory.createWXAPI(activity, Constant.wechatId, false)
        msgApi.registerApp(Constant.wechatId)
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wechat_sdk_demo_test"
        }

        // Without the WeChat package installed only a toast is shown and no request is sent.
        if (!GooglePlayUtil.isAppInstalled(activity, "com.tencent.mm"))
            Toast.makeText(
                activity,
                R.string.account__no_install_wechat,
                Toast.LENGTH_SHORT
            ).show()
        else
            msgApi.sendReq(req)
    }

    override fun setAndCheckAuthLoginParam(authLogin: ThirdPartyLogin): Boolean {
        // The cast throws ClassCastException for any other ThirdPartyLogin subtype.
        val loginManager = authLogin as WechatLogin
        //检查参数
        val code = wechatCode ?: return false
        loginManager.code = code
        return true
    }

    override fun setOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("WechatLoginManager", "setOnActivityResult requestCode:$requestCode resultCode:$resultCode data:$data")
        if (requestCode == Activity.RESULT_OK) {
            if (data == null) {
                doOnFailureCallback(resultCode.toString(), "message is null")
                return
            }
            val code = data.getStringExtra("extra_code_key")
            wechatCode = code
            // A missing or empty code counts as failure; the error message extra, which may be
            // null, is passed on with resultCode as text.
            if (code.isNullOrEmpty()) {
                val errorInfo = data.getStringExtra("extra_error_message_key")
                doOnFailureCallback(resultCode.toString(), errorInfo)
            } else {
                Log.d("WechatLoginManager", "wechatCode:$wechatCode")
                startAuthLogin()
            }
        } else {
            doOnCancelCallback()
        }
    }

    override val loginMethod: String
        get() = "wechat"
}
