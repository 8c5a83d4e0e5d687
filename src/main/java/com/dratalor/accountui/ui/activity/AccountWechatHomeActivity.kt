/*
 * Runs a WeChat-first login screen with a privacy checkbox, an entry to the other login methods,
 * and a logo and slogan header. The checkbox mirrors the shared AccountFlowHelper.bindInProgress
 * flag: tapping it writes the flag, and refreshView copies the flag back on onStart and after
 * either sheet dismisses. WeChat login starts at once when the box is ticked; otherwise a privacy
 * sheet is shown first, and its dismiss callback ticks the flag and starts login. Event-bus posts
 * finish the screen, and onActivityResult passes results to each third-party manager that is
 * mid-login. initVariables must set isHomePage before initView reads it.
 */
package com.dratalor.accountui.ui.activity

import android.content.Intent
import android.os.Build
import android.text.TextPaint
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.login.LastLoginMethod
import app.login2.OneKeyLoginHelper
import app.login3.FacebookLoginManager
import app.login3.GoogleLoginManager
import app.login3.QqLoginManager
import app.login3.TwitterLoginManager
import app.login3.WechatLoginManager
import app.ui.observer.AppContext
import account.OtherLoginSheet
import account.PrivacyAffirmSheet
import account.flow.AccountFlowHelper
import account.flow.LoginSuccessHandler
import account.policy.PolicyTextHelper
import statusbar.StatusBarHelper
import com.pelnemex.account.ui.widget.TextViewAlign
import com.pelnemex.common.event.LiveEventBus
import com.dratalor.account.main.databinding.WxaccountActivityAccountWechatHomeBinding
import app.login.event.LoginEvent.AccountLoginResult
import region.RegionConfig
import common2.AuthUtils

class AccountWechatHomeActivity : BaseAccountActivity<WxaccountActivityAccountWechatHomeBinding>() {

    /**
     * True only when the launch intent carries EXTRA_HOME_PAGE as true. On the home page the close
     * button can be hidden, and that also turns off back navigation.
     */
    private var isHomePage = false

    companion object {
        /**
         * Goes to the same handler as onLoginWechatClick below.
         */
        @JvmStatic
        fun onLoginClick(activity: AccountWechatHomeActivity, v: View) = activity.onLoginWechatClick(v)

        /**
         * Key of the boolean extra read in initVariables. A missing extra counts as false.
         */
        private const val EXTRA_HOME_PAGE = "extra_home_page"

        // Static forms of the click handlers, as the app's listener classes call them.
        @JvmStatic
        fun onPrimaryAccountUnbindObserver(activity: AccountWechatHomeActivity, account: AccountLoginResult) =
            activity.onPrimaryAccountUnbind(account)

        @JvmStatic
        fun onCloseClick(activity: AccountWechatHomeActivity, v: View) = activity.onCloseClick(v)

        @JvmStatic
        fun onBindResult(activity: AccountWechatHomeActivity, value: Any?) = activity.onSameAccountClose(value)

        @JvmStatic
        fun onLoginWechatClick(activity: AccountWechatHomeActivity, v: View) = activity.onLoginWechatClick(v)
    }

    override fun initData() {
        // Any post on this channel finishes the screen, and the value is ignored. This includes
        // the empty string that onCloseClick posts itself.
        LiveEventBus.get().with("account_same_close").myObserve(this) { onSameAccountClose(it) }
        // A primary-account unbind result is handled as a login success with false. The screen
        // finishes from that handler's callback.
        LiveEventBus.get().with("account_primary_account_unbind", AccountLoginResult::class.java)
                .myObserve(this) { onPrimaryAccountUnbind(it) }
    }

    override fun initVariables(intent: Intent) {
        super.initVariables(intent)
        isHomePage = intent.getBooleanExtra(EXTRA_HOME_PAGE, false)
    }

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this)

        viewBinding.ivClose.setOnClickListener(this::onCloseClick)
        // The button is hidden only when both conditions hold. For example, isHomePage=true with
        // showCloseOnHomePage=false gives INVISIBLE, which keeps its space; every other
        // combination shows it.
        if (isHomePage && !AppContext.instance.showCloseOnHomePage) {
            viewBinding.ivClose.visibility = View.INVISIBLE
        } else {
            viewBinding.ivClose.visibility = View.VISIBLE
        }

        viewBinding.llLoginWechat.setOnClickListener(this::onLoginWechatClick)
        viewBinding.tvLoginOther.setOnClickListener(this::onAccountDialogClick)

        PolicyTextHelper.setDefaultPolicy(this, viewBinding.tvPolicy)
        viewBinding.ivCheckBox.setOnClickListener(this::onCheckBoxClick)

        // The post defers the width calculation until the slogan view has been laid out, so the
        // widths read in initLogoSlogan are measured values.
        viewBinding.tvSlogan.post(this::onSloganLaidOut)

        // This line only ever makes the tip visible. For any other last method, the tip keeps the
        // visibility it started with.
        if (LastLoginMethod.currentLoginMethod() == "wechat") {
            viewBinding.lttWechatTip.visibility = View.VISIBLE
        }

        val quickLoginPrepared = OneKeyLoginHelper.isPrepared
        // The tip shows for password and code logins without any condition. quicklogin needs the
        // one-key helper ready, and dingding and qq need their app switches. For example, last
        // method "qq" with qqLoginEnabled false gives GONE.
        viewBinding.lttOtherTip.visibility = when (LastLoginMethod.currentLoginMethod()) {
            "phonepassword",
            "verificationcode" -> View.VISIBLE
            "quicklogin" -> if (quickLoginPrepared) View.VISIBLE else View.GONE
            "dingding" -> if (AppContext.instance.dingdingLoginEnabled) View.VISIBLE else View.GONE
            "qq" -> if (AppContext.instance.qqLoginEnabled) View.VISIBLE else View.GONE
            else -> View.GONE
        }
    }

    override fun initViewModel() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each manager whose logining flag is set gets the result, and then its flag is cleared so
        // later results skip it. If several flags are set, all of them get the same result, and
        // super is still called afterwards.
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
        // Back finishes only while the close button is visible. Otherwise the press does nothing,
        // since super is never called.
        if (viewBinding.ivClose.visibility == View.VISIBLE) {
            finishWithAnimation()
        }
    }

    override fun onStart() {
        super.onStart()
        // Copies the shared flag into the checkbox each time the screen becomes visible, so
        // changes made elsewhere show up.
        refreshView()
    }

    private fun finishWithAnimation() {
        finish()
    }

    private fun checkBoxChecked(): Boolean {
        // Returns the checkbox state. When unchecked, it also hides the keyboard on API 23 and
        // above before returning false.
        if (!viewBinding.ivCheckBox.isSelected) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0) //强制隐藏键盘
            }
            return false
        }
        return true
    }

    private fun onSameAccountClose(account: Any?) {
        // The posted value is ignored.
        finishWithAnimation()
    }

    private fun onPrimaryAccountUnbind(account: AccountLoginResult) {
        LoginSuccessHandler.handleLoginSuccess(this, account, false) {
            finishWithAnimation()
        }
    }

    /**
     * 根据logo宽度设置slogan宽度和对齐方式
     */
    private fun initLogoSlogan() {
        // Any exception, such as slogan text that is not a plain String or a logo with no
        // drawable, is swallowed. The header is then left as laid out.
        try {
            viewBinding.let {
                //icon
                val loginLabel = RegionConfig.loginLabel
                // A resource id of 0 means none was configured, so the app icon is used instead.
                if (loginLabel != 0) {
                    it.ivLogo.setImageResource(loginLabel)
                } else {
                    it.ivLogo.setImageResource(applicationInfo.icon)
                }
                //label
                val fallbackLabel = RegionConfig.fallbackLoginLabel
                // The slogan text is replaced only for a nonzero id; otherwise the layout's text
                // stays.
                if (fallbackLabel != 0) {
                    it.tvSlogan.setText(fallbackLabel)
                }
                //计算slogan控件宽度
                val iw = it.ivLogo.width
                val drawablew = it.ivLogo.drawable.intrinsicWidth
                // idw is the smaller of the view width and the image's natural width. For example,
                // a view of 300 with a drawable of 240 gives 240.
                val idw = if (iw > drawablew) drawablew else iw
                val fw = it.llLoginWechat.width

                val tp: TextPaint = TextPaint()
                tp.textSize = it.tvSlogan.textSize

                //一行显示不下，需要取消自动对齐
                if (tp.measureText(it.tvSlogan.text as String) > idw) {
                    (it.tvSlogan as TextViewAlign).setTextJustifyAlign(false)
                    // The text is wider than the logo, so justification is turned off and the
                    // slogan takes the login button's width. For example, text measuring 260
                    // against idw 240 takes this branch.
                    it.tvSlogan.layoutParams.width = fw
                } else {
                    (it.tvSlogan as TextViewAlign).setTextJustifyAlign(true)
                    // The text fits, so it is justified to exactly the logo width.
                    it.tvSlogan.layoutParams.width = idw
                }
                // Needed because the width was written straight into layoutParams, which does not
                // trigger a new layout by itself.
                it.tvSlogan.requestLayout()
            }
        } catch (ex: Exception) {
        }

    }

    private fun onCloseClick(v: View) {
        // Every observer of this channel is notified, including this screen's own observer, which
        // also finishes it.
        LiveEventBus.get().with("account_same_close").postValue("")
        finishWithAnimation()
    }

    private fun onLoginWechatClick(v: View) {
        // Repeated taps within the fast-click window are dropped.
        if (AuthUtils.isFastClick(v.context)) {
            return
        }
        // When the box is unticked, login waits for the privacy sheet. On dismiss, its callback
        // sets the flag, ticks the box through refreshView, and starts WeChat login.
        if (!checkBoxChecked()) {
            PrivacyAffirmSheet.PrivacySheetFactory
                    .newInstance()
                    .also { it.onDismissCallback = {
                        AccountFlowHelper.bindInProgress = true
                        refreshView()
                        WechatLoginManager.startLogin(this)
                    } }
                    .show(supportFragmentManager, "")
            return
        }

        // The box is already ticked, so login starts straight away.
        WechatLoginManager.startLogin(this)
    }

    private fun onAccountDialogClick(v: View) {
        if (AuthUtils.isFastClick()) {
            return
        }
        OtherLoginSheet.LoginSheetFactory
                .newInstance()
                .apply { hideWechatLogin = true }
                .also {
                    OtherLoginSheet.sHideWechatLogin = true
                    // The flag is inverted: quick-login mode is turned on when the one-key helper
                    // is not yet prepared. It is written to both the static and the instance
                    // field, with WeChat hidden in both as well.
                    val prepareQuickLogin = !OneKeyLoginHelper.isPrepared
                    OtherLoginSheet.sQuickLoginMode = prepareQuickLogin
                    it.isQuickLoginMode = prepareQuickLogin
                }
                .also { it.onDismissCallback = {
                    refreshView()
                } }
                .show(supportFragmentManager, "")
    }

    private fun onCheckBoxClick(v: View) {
        viewBinding.ivCheckBox.isSelected = !viewBinding.ivCheckBox.isSelected
        // Unticking also clears loginPending and privacyAgreed. Ticking leaves them as they are.
        AccountFlowHelper.bindInProgress = viewBinding.ivCheckBox.isSelected
        if (!AccountFlowHelper.bindInProgress) {
            AccountFlowHelper.loginPending = false
            AccountFlowHelper.privacyAgreed = false
        }
    }

    private fun onSloganLaidOut() {
        // Target of the post in initView, so it runs only after layout.
        initLogoSlogan()
    }

    private fun refreshView() {
        // Syncs one way only, from the shared flag to the checkbox.
        viewBinding.ivCheckBox.isSelected = AccountFlowHelper.bindInProgress
    }
}
