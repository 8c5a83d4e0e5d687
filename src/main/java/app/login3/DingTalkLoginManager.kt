/*
 * Starts a DingTalk SNS authorization request from an activity and turns the returned intent into
 * a login. doPlatformLogin sends the request, setOnActivityResult stores the returned
 * authorization code in authCode and calls startAuthLogin, and setAndCheckAuthLoginParam copies
 * that code into the DingtalkLogin payload.
 */
package app.login3

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory
import com.android.dingtalk.share.ddsharemodule.IDDShareApi
import com.android.dingtalk.share.ddsharemodule.message.SendAuth
import com.pelnemex.account.base.R
import config.Constant
import login.thirdparty.DingtalkLogin
import login.thirdparty.ThirdPartyLogin

internal object DingTalkLoginManager: BaseLoginManager<ThirdPartyLogin>(DingtalkLogin()) {
    // 授权登录返回的code
    private var authCode: String? = null

    override fun doPlatformLogin(activity: Activity) {
        Log.d("DingTalkLoginManager", "doPlatformLogin")
        val dingTalkAppID = Constant.dingTalkId
        val ddShareApi: IDDShareApi = DDShareApiFactory.createDDShareApi(activity, dingTalkAppID, false)
        val req = SendAuth.Req()
        req.scope = "sns_login"
        req.state = "test"
        // Both checks stop before sendReq and only show a toast, so a missing or outdated app
        // fires neither the failure nor the cancel callback.
        if (!ddShareApi.isDDAppInstalled) {
            Toast.makeText(activity, R.string.account__no_install_ding_talk, Toast.LENGTH_SHORT).show()
            return
        }
        if (req.supportVersion > ddShareApi.getDDSupportAPI()) {
            Toast.makeText(activity, "钉钉版本过低，不支持登录授权", Toast.LENGTH_SHORT).show()
            return
        }
        ddShareApi.sendReq(req)
    }

    /**
     * The let block returns Unit once authCode is non-null, so the result is true exactly when a
     * code is stored; setOnActivityResult never calls startAuthLogin with a null or empty code.
     */
    override fun setAndCheckAuthLoginParam(authLogin: ThirdPartyLogin): Boolean {
        return authCode?.let {
            with(authLogin as DingtalkLogin) {
                code = it
            }
        } != null
    }


    override val loginMethod: String
        get() = "dingding"

    override fun setOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("setOnActivityResult", "doPlatformLogin")
        when(requestCode) {
            Activity.RESULT_OK -> {
                if (data == null) {
                    doOnFailureCallback(resultCode.toString(), "message is null")
                    return
                }

                // authCode is overwritten on every result, so a failed attempt leaves null or
                // empty here rather than the previous code.
                authCode = data.getStringExtra("extra_code_key")
                if (authCode.isNullOrEmpty()) {
                    val msg = data.getStringExtra("extra_error_message_key")
                    doOnFailureCallback(resultCode.toString(), msg)
                    return
                }

                startAuthLogin()
            }


            else -> {
                doOnCancelCallback()
            }
        }
    }
}
