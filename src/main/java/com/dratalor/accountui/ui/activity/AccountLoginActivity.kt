/*
 * Hosts the login fragments, which FragmentSwitcher switches between, and turns login results
 * posted on LiveEventBus into either finishing the login or starting account binding.
 * initViewModel creates fragmentHelper and registers the result observer, and initView selects a
 * fragment through it, so initViewModel has to run before initView. A result goes straight to
 * LoginHandler.onLoginSuccess unless dark mode is on and a Facebook, Google or Twitter login came
 * without an email. In that case AccountBinderActivity is started and this page waits for its bus
 * events. The companion-level isLoginSuc flag tells onDestroy whether to post an in-progress login
 * state.
 */
package com.dratalor.accountui.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.safeStartActivity
import com.dratalor.account.main.databinding.WxaccountActivityAccountLoginBinding
import account.flow.LoginSuccessHandler
import account.flow.LoginSuccessRetryObserver
import account.flow.PostEventRetryObserver
import api.SceneApi
import app.ui.observer.AppContext
import app.prefs.DeviceUtils
import app.login.event.LoginEvent
import app.support.CommonUtils as LoginHandler
import app.login.LoginStateBus
import statusbar.StatusBarHelper
import account.ui.FragmentSwitcher
import region.RegionConfig
import app.login3.FacebookLoginManager
import app.login3.GoogleLoginManager
import app.login3.QqLoginManager
import app.login3.TwitterLoginManager
import account2.BaseUserInfo
import bg.CommonUtils.Companion.finishWithTransition
import app.account.viewmodel.AccountTrackViewModel

/**
 * 所有登录页面，统一在此管理
 */
class AccountLoginActivity : BaseAccountActivity<WxaccountActivityAccountLoginBinding>() {

    /**
     * Holds the region and account id taken from the intent; initView reads accountId to choose
     * the fragment.
     */
    private val lastViewModel by viewModels<AccountTrackViewModel>()

    private var isHomePage = false
    /**
     * Assigned in initViewModel; initView calls selectFragment on it.
     */
    lateinit var fragmentHelper: FragmentSwitcher
    private val isMainland = DeviceUtils.isMainlandDistribution()

    override fun initData() {
        // AccountBinderActivity.onBindSuccess posts this event for a login-started bind, so a
        // finished binding also closes this page.
        LiveEventBus.get().with("account_same_close").myObserve(this) {
            finishWithAnimation()
        }
    }

    override fun initVariables(intent: Intent) {
        super.initVariables(intent)
        lastViewModel.region = intent.getStringExtra(EXTRA_ACCOUNT)
        lastViewModel.accountId = intent.getStringExtra(EXTRA_METHOD)
        isHomePage = intent.getBooleanExtra(EXTRA_HOME_PAGE, false)
    }

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this)
        viewBinding.ivClose.setOnClickListener { onBackPressed() }
        // The close button is hidden only on the home page when the app config turns it off there;
        // onBackPressed checks the same visibility.
        if (isHomePage && !AppContext.instance.showCloseOnHomePage) {
            viewBinding.ivClose.visibility = View.INVISIBLE
        } else {
            viewBinding.ivClose.visibility = View.VISIBLE
        }

        // Non-mainland always selects (false, false). On mainland an accountId of "phonepassword"
        // or "emailpassword" gives (true, true), and any other value, including the empty default,
        // gives (true, false).
        if (!isMainland) {
            fragmentHelper.selectFragment(false, false)
        } else {
            val haveFixTelephone = lastViewModel.accountId == "phonepassword" || lastViewModel.accountId == "emailpassword"
            fragmentHelper.selectFragment(true, haveFixTelephone)
        }
    }

    override fun initViewModel() {
        // Cleared each time the page sets up, so onDestroy posts an in-progress state unless a
        // result arrives in between.
        isLoginSuc = false
        fragmentHelper = FragmentSwitcher(supportFragmentManager)

        LiveEventBus.get().with("account_primary_account_unbind", LoginEvent.AccountLoginResult::class.java)
            .myObserve(this) {
                isLoginSuc = true
                val postFinish: () -> Unit = {
                    finishWithAnimation()
                }

                // With dark mode off every result counts as a finished login and the page closes.
                if (!RegionConfig.darkMode) {
                    LoginHandler.onLoginSuccess(it)
                    postFinish()
                } else {
                    try {
                        val email = it.userInfo.email
                        val userId = it.userInfo.userId

                        // A null user id or token throws into the catch below, which only closes
                        // the page, without onLoginSuccess.
                        userId ?: throw  Exception("user id is null!")

                        val token = it.userInfo.apiToken
                            ?: throw  Exception("token is null")

                        // Binding is needed only when the email is null or empty and the method is
                        // "facebook", "google" or "twitter". For example, "google" with an email
                        // finishes at once, while "google" with an empty email goes to the else
                        // branch.
                        if (
                            !email.isNullOrEmpty()
                            ||
                            !(
                                it.loginMethod == "facebook"
                                        || it.loginMethod == "google"
                                        || it.loginMethod == "twitter"
                                    )
                        ) {
                            LoginHandler.onLoginSuccess(it)
                            postFinish()
                        } else {
                            // Dark mode is read again here. It was true at the check above, so the
                            // binder normally opens forced, with its right close button hidden.
                            val darkMode = RegionConfig.darkMode
                            // Both observers get the login result and postFinish; which of the two
                            // events arrives decides how the login completes after binding.
                            LiveEventBus.get().with("account_new_binding_email", BaseUserInfo::class.java)
                                .myObserve(this, LoginSuccessRetryObserver(it, postFinish))

                            LiveEventBus.get().with("account_confirm_login")
                                .myObserve(this, PostEventRetryObserver(it, postFinish))

                            // Passing true as the from flag makes the binder post
                            // "account_same_close" on success, which the observer in initData
                            // turns into closing this page.
                            AccountBinderActivity.start(this,
                                userId, token, SceneApi.Scene.SCENE_BIND, darkMode, true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        postFinish()
                    }
                }

            }
    }

    private fun finishWithAnimation() {
        // The keyboard is hidden only on API 23 and above, using the decor view's window token;
        // the transition finish runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val view: View? = window.decorView
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
        finishWithTransition()
    }

    /**
     * Forwards results to the social login managers in the same way as AccountHostActivity,
     * clearing each flag after delivery.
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

    /**
     * Back closes the page only while the close button is visible, so a home page without one
     * ignores the back key.
     */
    override fun onBackPressed() {
        //点 X 按钮可以关闭
        if (viewBinding.ivClose.visibility == View.VISIBLE)
            finishWithAnimation()
    }

    /** 当前页面销毁时，若未登录成功，发出当前登录状态事件 */
    override fun onDestroy() {
        super.onDestroy()
        // A page closed without a login result reports where the user stopped: mainland posts
        // "verificationcode", and elsewhere "emailpassword".
        if (!isLoginSuc) {
            val state =
                if (isMainland)  "verificationcode"
                else  "emailpassword"

            val event = LoginEvent.InProgress(state)
            LoginStateBus.postLoginState(event)
        }
    }

    companion object {

        private const val EXTRA_METHOD = "extra_method"
        private const val EXTRA_ACCOUNT = "extra_account"
        private const val EXTRA_HOME_PAGE = "extra_home_page"
        private const val TAG = "AccountLoginActivity"

        /**
         * Kept in the companion, so the value is shared by every instance in the process and
         * outlives any single page.
         */
        private var isLoginSuc =  false

        /** A login that still needs its primary account bound: the binding flow, then this page closes. */
        @JvmStatic
        fun onUnbindEvent(activity: AccountLoginActivity, result: LoginEvent.AccountLoginResult) =
            LoginSuccessHandler.handleLoginSuccess(activity, result, false) { activity.finishWithAnimation() }

        /**
         * Goes through onBackPressed, so it does nothing while the close button is hidden.
         */
        @JvmStatic
        fun onCloseClick(activity: AccountLoginActivity, view: View) = activity.onBackPressed()

        /** The same-account event closes this page, as it does the register and WeChat pages. */
        @JvmStatic
        fun onSameCloseEvent(activity: AccountLoginActivity, value: Any?) = activity.finishWithAnimation()

        /**
         * Defaults give empty method and account strings and homePage false, so a bare
         * start(context) shows the close button and, on mainland, selects (true, false).
         */
        @JvmOverloads
        fun start(
            context: Context, method: String = "", account: String = "", homePage: Boolean = false,
        ) {
            val intent = Intent(context, AccountLoginActivity::class.java)
            intent.putExtra(EXTRA_METHOD, method)
            intent.putExtra(EXTRA_ACCOUNT, account)
            intent.putExtra(EXTRA_HOME_PAGE, homePage)
            context.safeStartActivity(intent)
        }
    }

}
