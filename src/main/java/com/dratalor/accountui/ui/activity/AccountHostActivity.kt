/*
 * Hosts one of three sheets for the login flow, picked by the "extra_method" string that start
 * puts in the intent: a privacy-affirm sheet, a privacy-affirm sheet for binding, or by default a
 * one-key login sheet. Each option is set twice, once on the sheet instance and once on a static
 * field of the sheet class, and the two always get the same value. Activity results are passed to
 * each QQ, Google, Facebook or Twitter login manager whose logining flag is set. A request for
 * other phone login when privacy is already agreed skips the sheets and opens AccountLoginActivity
 * directly.
 */
package com.dratalor.accountui.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import account.OtherLoginSheet
import account.PrivacyAffirmSheet
import account.flow.AccountFlowHelper
import app.login2.OneKeyLoginHelper
import app.login3.FacebookLoginManager
import app.login3.GoogleLoginManager
import app.login3.QqLoginManager
import app.login3.TwitterLoginManager
import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper

class AccountHostActivity : AppCompatActivity() {

    /**
     * Null when the intent has no "extra_method"; in that case the when below falls through to the
     * one-key login sheet.
     */
    private var method: String? = null
    private var otherPhoneLogin = false

    /**
     * Every manager whose logining flag is set gets the same result and then has its flag cleared,
     * so later results are not passed to it again; if several flags are set, all of them receive
     * this result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (QqLoginManager.logining) {
            QqLoginManager.setOnActivityResult(requestCode, resultCode, data)
            QqLoginManager.logining = false
        }
        if (GoogleLoginManager.logining) {
            GoogleLoginManager.setOnActivityResult(requestCode, resultCode, data)
            GoogleLoginManager.logining = false
        }
        if (FacebookLoginManager.logining) {
            FacebookLoginManager.setOnActivityResult(requestCode, resultCode, data)
            FacebookLoginManager.logining = false
        }
        if (TwitterLoginManager.logining) {
            TwitterLoginManager.setOnActivityResult(requestCode, resultCode, data)
            TwitterLoginManager.logining = false
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        method = intent.getStringExtra(EXTRA_METHOD)
        otherPhoneLogin = intent.getBooleanExtra("extra_other_phone_login", false)

        // Other phone login with privacy already agreed needs no sheet: the login page opens, this
        // host finishes, and the early return keeps any sheet from being shown.
        if (otherPhoneLogin && AccountFlowHelper.privacyAgreed) {
            AccountLoginActivity.start(this)
            finish()
            return
        }

        val orientation = this.resources.configuration.orientation
        // In landscape each sheet is told to force a centred dialog.
        val landscape = orientation == Configuration.ORIENTATION_LANDSCAPE

        when (method) {
            "extra_privacy_affirm" -> {
                val sheet = PrivacyAffirmSheet.PrivacySheetFactory.newInstance()
                sheet.forceCenterDialog = landscape
                sheet.finishOnDismiss = true
                PrivacyAffirmSheet.sFinishOnDismiss = true
                // The flag is the inverse of otherPhoneLogin: a plain privacy request
                // (otherPhoneLogin false) turns the operator options on, and an other-phone-login
                // request turns them off.
                val isOtherPhoneLogin = !otherPhoneLogin
                sheet.operatorFlag = isOtherPhoneLogin
                PrivacyAffirmSheet.sOperatorFlag = isOtherPhoneLogin
                sheet.useOperatorPolicy = isOtherPhoneLogin
                PrivacyAffirmSheet.sUseOperatorPolicy = isOtherPhoneLogin
                sheet.useLocalizedResources = true
                PrivacyAffirmSheet.sUseLocalizedResourcesPrivacy = true
                // When the sheet runs this callback, other phone login continues to the login
                // page; otherwise only the agreement is recorded in
                // AccountFlowHelper.privacyAgreed, which the shortcut in onCreate checks on a
                // later launch.
                sheet.onDismissCallback = {
                    if (otherPhoneLogin) {
                        AccountLoginActivity.start(this)
                    } else {
                        AccountFlowHelper.privacyAgreed = true
                    }
                }
                sheet.show(supportFragmentManager, "")
            }
            "extra_method_privacy_affirm_binding" -> {
                val sheet = PrivacyAffirmSheet.PrivacySheetFactory.newInstance()
                sheet.forceCenterDialog = landscape
                sheet.finishOnDismiss = true
                PrivacyAffirmSheet.sFinishOnDismiss = true
                // The binding variant always turns the operator options on and sets no dismiss
                // callback, so this path does not record agreement.
                val isOtherPhoneLogin = true
                sheet.operatorFlag = isOtherPhoneLogin
                PrivacyAffirmSheet.sOperatorFlag = isOtherPhoneLogin
                sheet.useOperatorPolicy = isOtherPhoneLogin
                PrivacyAffirmSheet.sUseOperatorPolicy = isOtherPhoneLogin
                sheet.useLocalizedResources = true
                PrivacyAffirmSheet.sUseLocalizedResourcesPrivacy = true
                sheet.show(supportFragmentManager, "")
            }
            else -> {
                //一键登录提示
                val flag = true
                // The one-key login sheet is always built with the primary-account, quick-login
                // and localized-resources options set to true.
                val sheet = OtherLoginSheet.LoginSheetFactory.newInstance()
                sheet.forceCenterDialog = landscape
                sheet.isPrimaryAccount = flag
                OtherLoginSheet.sPrimaryAccount = flag
                sheet.isQuickLoginMode = true
                OtherLoginSheet.sQuickLoginMode = true
                sheet.useLocalizedResources = true
                OtherLoginSheet.sUseLocalizedResources = true
                // Syncs the privacy agreement state into the one-key login SDK checkbox
                sheet.onDismissCallback = {
                    val agreed: Boolean = AccountFlowHelper.privacyAgreed
                    if (OneKeyLoginHelper.isSdkAvailable) {
                        // Reflection finds setCheckBoxValue(boolean) on the SDK class and calls it
                        // on OneKeyLoginHelper.instance through AsmPrivacyHookHelper. Any
                        // exception is logged and swallowed, including the NullPointerException
                        // from the !! when reflectClass is null.
                        try {
                            val sdkClass = OneKeyLoginHelper.reflectClass!!
                            AsmPrivacyHookHelper.invoke(
                                sdkClass.getMethod("setCheckBoxValue", Boolean::class.javaPrimitiveType),
                                OneKeyLoginHelper.instance,
                                arrayOf<Any?>(agreed)
                            )
                            Log.d("OneKeyUtil", "setCheckBoxValue over!")
                        } catch (e: Exception) {
                            Log.e("OneKeyUtil", "setCheckBoxValue ${e.javaClass.simpleName}")
                            e.printStackTrace()
                        }
                    }
                }
                sheet.show(supportFragmentManager, "")
            }
        }
    }

    companion object {
        private const val EXTRA_METHOD = "extra_method"
        const val DEFAULT_FLAG = 0

        /**
         * The method string chooses which sheet onCreate shows; the other-phone-login extra is not
         * set here, so it reads as false.
         */
        fun start(activity: Activity, method: String) {
            val intent = Intent(activity, AccountHostActivity::class.java)
            intent.putExtra(EXTRA_METHOD, method)
            activity.startActivity(intent)
        }
    }
}
