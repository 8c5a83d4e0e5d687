/*
 * Shows a login entry screen that offers phone login and a sheet of other login methods, with a
 * privacy checkbox that must be ticked before phone login. initVariables reads the home-page flag
 * first, then initView wires the clicks and sets the close button and last-login tips, and
 * initData subscribes to two bus keys. The checkbox state mirrors the shared
 * AccountFlowHelper.bindInProgress flag: a tap writes the flag, and refreshView copies it back
 * after a sheet dismisses. Results from third-party logins pass through onActivityResult to each
 * manager whose logining flag is set.
 */
package com.dratalor.accountui.ui.activity

import android.content.Intent
import android.os.Build
import android.text.TextPaint
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.login.event.LoginEvent.AccountLoginResult
import account.OtherLoginSheet
import account.PrivacyAffirmSheet
import account.flow.AccountFlowHelper
import account.flow.LoginSuccessHandler
import account.policy.PolicyTextHelper
import statusbar.StatusBarHelper
import com.pelnemex.account.ui.widget.TextViewAlign
import app.login.LastLoginMethod
import app.login3.FacebookLoginManager
import app.login3.GoogleLoginManager
import app.login3.QqLoginManager
import app.login3.TwitterLoginManager
import app.ui.observer.AppContext
import com.pelnemex.common.event.LiveEventBus
import com.dratalor.account.main.databinding.WxaccountActivityAccountPhoneHomeBinding
import common2.AuthUtils
import region.RegionConfig

class AccountPhoneHomeActivity : BaseAccountActivity<WxaccountActivityAccountPhoneHomeBinding>() {

    /**
     * Read from the intent extra; when true and the close-button flag is off, the close button is
     * hidden and back presses are ignored.
     */
    private var isHomePage: Boolean = false

    /**
     * When the box is unticked, the soft keyboard is hidden on API 23 and above before returning
     * false, so the keyboard is closed when the caller shows the privacy sheet.
     */
    private fun checkBoxChecked(): Boolean {
        if (!viewBinding.ivCheckBox.isSelected) {
            if (Build.VERSION.SDK_INT >= 23) {
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }
            return false
        }
        return true
    }

    private fun finishWithAnimation() {
        finish()
    }

    override fun initViewModel() {
    }

    override fun initData() {
        // onCloseClick posts to this same key, so closing here also closes every other screen
        // observing it; the payload is ignored.
        LiveEventBus
            .get()
            .with("account_same_close")
            .myObserve(this) {
                onSameCloseEvent(it)
            }

        // The result goes to LoginSuccessHandler with false as its third argument, and the
        // activity finishes only in that handler's completion callback.
        LiveEventBus
            .get()
            .with("account_primary_account_unbind", AccountLoginResult::class.java)
            .myObserve(this) {
                onPrimaryAccountUnbind(it)
            }
    }

    override fun initVariables(intent: Intent) {
        super.initVariables(intent)
        // Defaults to false when the extra is absent, which keeps the close button visible.
        isHomePage = intent.getBooleanExtra(EXTRA_HOME_PAGE, false)
    }

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this)

        viewBinding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        // INVISIBLE keeps the button's space in the layout; onBackPressed later checks this
        // visibility.
        if (isHomePage && !AppContext.Flags.instance.showCloseButton) {
            viewBinding.ivClose.visibility = View.INVISIBLE
        } else {
            viewBinding.ivClose.visibility = View.VISIBLE
        }

        viewBinding.tvLoginPhone.setOnClickListener {
            onPhoneLoginClick(it)
        }

        viewBinding.tvLoginOther.setOnClickListener {
            onLoginOtherClick(it)
        }

        PolicyTextHelper.setDefaultPolicy(this, viewBinding.tvPolicy)

        viewBinding.ivCheckBox.setOnClickListener {
            onCheckBoxClick(it)
        }

        // Posted so initLogoSlogan runs after layout, when the logo and button widths are no
        // longer zero.
        viewBinding.tvSlogan.post {
            onSloganLaidOut()
        }
        refreshView()

        var lastLoginMethod = LastLoginMethod.currentLoginMethod()
        if (lastLoginMethod == "verificationcode" || lastLoginMethod == "phonepassword") {
            viewBinding.lttPhoneTip.visibility = View.VISIBLE
        }

        // The "last used" tip is shown only if that third-party login is enabled
        viewBinding.lttOtherTip.visibility =
            if (LastLoginMethod.currentLoginMethod()?.let {
                    // A null last method makes let return null, which is not true, so the tip is
                    // GONE.
                    when (it) {
                        "qq" -> {
                            AppContext.Flags.instance.qqEnabled
                        }
                        "wechat" -> {
                            AppContext.Flags.instance.wechatEnabled
                        }
                        "dingding" -> {
                            AppContext.Flags.instance.dingdingEnabled
                        }
                        else -> {
                            false
                        }
                    }
                } == true) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each manager is checked on its own and its flag is cleared after it takes the result, so
        // a later result is not routed to it again.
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

    override fun onBackPressed() {
        // With the close button hidden, back presses do nothing and the activity stays.
        if (viewBinding.ivClose.visibility == View.VISIBLE) {
            finishWithAnimation()
        }
    }

    private fun onSameCloseEvent(it: Any?) {
        finishWithAnimation()
    }

    private fun onPrimaryAccountUnbind(it: AccountLoginResult) {
        LoginSuccessHandler.handleLoginSuccess(this, it, false) {
            finishWithAnimation()
        }
    }

    private fun initLogoSlogan() {
        try {
            // A value of 0 means no region logo, so the app icon is used instead.
            val logoResId = RegionConfig.loginLabel
            if(logoResId != 0){
                viewBinding.ivLogo.setImageResource(logoResId)
            }else{
                viewBinding.ivLogo.setImageResource(applicationInfo.icon)
            }
            val slogan = RegionConfig.fallbackLoginLabel
            if(slogan!=0){
                viewBinding.tvSlogan.setText(slogan)
            }
            // maxWidth becomes the smaller of the view width and the drawable width, e.g. a view
            // of 300 px with a 240 px drawable gives 240.
            var maxWidth = viewBinding.ivLogo.width
            val ivLogoWidth = viewBinding.ivLogo.drawable.intrinsicWidth
            if (maxWidth > ivLogoWidth) {
                maxWidth = ivLogoWidth
            }

            // Slogan wider than the logo: no justify, use the login button width
            var minWidth = viewBinding.tvLoginPhone.width
            val paint = TextPaint()
            paint.textSize = viewBinding.tvSlogan.textSize
            // With maxWidth 240, a slogan measuring 200 is justified and sized to 240, while one
            // measuring 260 is left unjustified at the login button's width. Any exception, such
            // as a failed String cast or a null drawable, ends the method and skips the remaining
            // steps.
            if (paint.measureText(viewBinding.tvSlogan.text as String) > maxWidth) {
                (viewBinding.tvSlogan as TextViewAlign).setTextJustifyAlign(false)
            } else {
                (viewBinding.tvSlogan as TextViewAlign).setTextJustifyAlign(true)
                minWidth = maxWidth
            }
            val lp = viewBinding.tvSlogan.layoutParams
            lp.width = minWidth
            viewBinding.tvSlogan.layoutParams = lp
        } catch (e: Exception) {
        }
    }

    /**
     * Broadcasts the close so other listening screens finish too, then finishes this one.
     */
    private fun onCloseClick(view: View) {
        LiveEventBus
            .get()
            .with("account_same_close")
            .postValue("")
        finishWithAnimation()
    }

    private fun onPhoneLoginClick(view: View) {
        // A rapid repeat tap is dropped.
        if (AuthUtils.isFastClick(view.context)) {
            return
        }
        // If the box is unticked, login waits for the privacy sheet, and its dismiss callback sets
        // bindInProgress, re-ticks the box and then opens AccountLoginActivity.
        if (!checkBoxChecked()) {
            val privacyAffirmSheet = PrivacyAffirmSheet.PrivacySheetFactory.newInstance()
            privacyAffirmSheet.onDismissCallback = {
                AccountFlowHelper.bindInProgress = true
                refreshView()
                AccountLoginActivity.start(view.context)
            }

            privacyAffirmSheet.show(supportFragmentManager, "")
            return
        }
        AccountLoginActivity.start(view.context)
    }

    private fun onLoginOtherClick(view: View) {
        if (AuthUtils.isFastClick()) {
            return
        }

        val otherLoginSheet = OtherLoginSheet.LoginSheetFactory.newInstance()
        // Both the instance field and the static one are set to hide phone login in the sheet.
        otherLoginSheet.hidePhoneLogin = true
        OtherLoginSheet.sHidePhoneLogin  = true
        // Resyncs the checkbox from the shared flag once the sheet closes.
        otherLoginSheet.onDismissCallback = {
            refreshView()
        }
        otherLoginSheet.show(supportFragmentManager, "")
    }

    private fun onCheckBoxClick(view: View) {
        // Ticking sets bindInProgress only, while unticking also clears loginPending and
        // privacyAgreed.
        viewBinding.ivCheckBox.isSelected = !viewBinding.ivCheckBox.isSelected
        AccountFlowHelper.bindInProgress = viewBinding.ivCheckBox.isSelected
        if (!AccountFlowHelper.bindInProgress) {
            AccountFlowHelper.loginPending = false
            AccountFlowHelper.privacyAgreed = false
        }
    }

    private fun onSloganLaidOut() {
        initLogoSlogan()
    }

    private fun refreshView(){
        // The shared flag is the source of truth, so this view follows any change made by the
        // sheets.
        viewBinding.ivCheckBox.isSelected = AccountFlowHelper.bindInProgress
    }

    companion object {

        /**
         * Intent key read in initVariables.
         */
        private const val EXTRA_HOME_PAGE = "extra_home_page"

        // Static forms of the handlers, as the app's listener and observer classes call them.
        @JvmStatic
        fun onSameCloseEvent(activity: AccountPhoneHomeActivity, it: Any?) = activity.onSameCloseEvent(it)

        @JvmStatic
        fun onPrimaryAccountUnbind(activity: AccountPhoneHomeActivity, it: AccountLoginResult) =
            activity.onPrimaryAccountUnbind(it)

        /**
         * Each static form delegates to the private handler of the given activity instance.
         */
        @JvmStatic
        fun onPhoneLoginClick(activity: AccountPhoneHomeActivity, view: View) = activity.onPhoneLoginClick(view)

        @JvmStatic
        fun onLoginOtherClick(activity: AccountPhoneHomeActivity, view: View) = activity.onLoginOtherClick(view)
    }
}
