/*
 * Email and password sign-up screen: it checks the form, sends a sign-up request and closes itself
 * on success or on outside login events. initVariables reads the intent extras, and initView needs
 * them already read because the close button's visibility depends on the home-page flag. A
 * register tap, or the keyboard action on the password field, runs startEmailRegister. That method
 * validates the input, checks the network and enqueues an encrypted JSON POST whose callback fills
 * the view model's user and state LiveData. The observers set up in initViewModel react to those
 * values, and the companion object exposes static versions of several handlers.
 */
package com.dratalor.accountui.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.text.InputType
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels

import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.StringUtil
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountActivityAccountRegisterBinding
import com.zhy.http.okhttp.model.State

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import java.util.LinkedHashMap

import api.ResponseMapper as ResponseParser
import app.setup.AppComponents as ApiHolder
import app.login.LoginStateBus
import app.network2.BaseApiRequest as Callbacks
import common2.AuthUtils as ClickUtil
import common2.ErrorDialogHelper as ErrorTipHelper
import app.ui.observer.AppContext
import app.login.event.LoginEvent
import helper.RegisterLogHelper
import account.flow.ImeSubmitListener as EditorActionListener
import account2.BaseUserInfo as UserData
import account.policy.PolicyTextHelper
import bg.CommonUtils.Companion as ReportManager
import http.builder.PostRequestBuilder as PostJsonBuilder
import app.account.util.AccountUtils
import app.account.viewmodel.AccountLoginViewModel
import app.account.viewmodel.AccountRegisterViewModel

class AccountRegisterActivity : BaseAccountActivity<WxaccountActivityAccountRegisterBinding>() {

    /**
     * Holds the sign-up result and request state; startEmailRegister writes into its LiveData
     * directly rather than through a view-model method.
     */
    private val viewModel by viewModels<AccountRegisterViewModel>()
    /**
     * Only its user LiveData is used, and only to close this screen.
     */
    private val loginViewModel by viewModels<AccountLoginViewModel>()

    var source = ""
    /**
     * Set only after validation and the network check both pass.
     */
    private var password: String? = null
    private var isHomePage = false

    override fun initData() {
        // Any value posted on this bus key closes the screen, whatever its payload.
        LiveEventBus.get().with("account_same_close").myObserve(this, {
            finishWithAnimation()
        })

        // Other login event types are ignored.
        LoginStateBus.loginStateEvent.myObserve(this, { event ->
            if (event is LoginEvent.AccountLoginResult) {
                finishWithAnimation()
            }
        })
    }

    override fun initVariables(intent: Intent) {
        // Missing extras fall back to an empty source and to false.
        source = intent.getStringExtra(EXTRA_SOURCE) ?: ""
        isHomePage = intent.getBooleanExtra(EXTRA_HOME_PAGE, false)
    }

    override fun initView() {
        RegisterLogHelper.logRegisterSuccess(this)

        viewBinding.ivClose.setOnClickListener {
            finishWithAnimation()
        }
        // The close button is hidden only when the screen was opened as the home page and the
        // onlyMineLogin switch is off. onBackPressed reads this same visibility, so in that case
        // back presses are ignored too.
        if (isHomePage && !AppContext.Switches.onlyMineLogin) {
            viewBinding.ivClose.visibility = View.INVISIBLE
        } else {
            viewBinding.ivClose.visibility = View.VISIBLE
        }

        viewBinding.etAccount.typeface = Typeface.DEFAULT
        // The account field is kept readable by putting it in visible-password mode.
        AccountUtils.showPassword(viewBinding.etAccount)

        viewBinding.etPassword.typeface = Typeface.DEFAULT
        //华为手机默认隐藏密码
        if (DeviceUtil.isEMUI() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // The input type is reset to plain text before hiding, so that hidePassword starts
            // from a known type.
            viewBinding.etPassword.inputType = InputType.TYPE_CLASS_TEXT
            AccountUtils.hidePassword(viewBinding.etPassword)
        }
        //是否显示密码
        viewBinding.ivSetPwdIcon.setOnClickListener {
            // The selected state is computed before toggling, so after a click the icon is
            // selected exactly when the password has become visible.
            viewBinding.ivSetPwdIcon.isSelected = !AccountUtils.isPasswordVisible(viewBinding.etPassword)
            if (AccountUtils.isPasswordVisible(viewBinding.etPassword)) {
                AccountUtils.hidePassword(viewBinding.etPassword)
            } else {
                AccountUtils.showPassword(viewBinding.etPassword)
            }
        }
        viewBinding.ivSetPwdIcon.isSelected = false

        // The keyboard action on the account field moves focus to the password field.
        viewBinding.etAccount.setOnEditorActionListener(EditorActionListener {
            openKeyBord(viewBinding.etPassword)
        })

        viewBinding.etPassword.setOnEditorActionListener(EditorActionListener {
            // Going through performClick keeps the fast-click guard of registerListener in force.
            viewBinding.tvRegister.performClick()
        })

        viewBinding.etAccount.setHintTextColor(resources.getColor(R.color.account__gray_8C8B99_50))
        viewBinding.etPassword.setHintTextColor(resources.getColor(R.color.account__gray_8C8B99_50))

        viewBinding.tvRegister.setOnClickListener(registerListener)

        // Repeated quick taps are dropped so the login screen is not opened twice.
        viewBinding.llLogin.setOnClickListener(View.OnClickListener { view ->
            if (ClickUtil.isFastClick()) return@OnClickListener
            AccountLoginActivity.start(view.context)
        })

        PolicyTextHelper.setDefaultPolicy(this, viewBinding.tvPolicy)
    }

    override fun initViewModel() {
        // On success onBackPressed is called rather than finish, so a home-page instance with a
        // hidden close button stays open after the toast.
        viewModel.userLiveData.observe(this, {
            ToastUtil.showSafe(this, R.string.account_register_success)
            onBackPressed()
        })

        viewModel.stateLiveData.observe(this, { state ->
            if (state is State.Error) {
                // Every error is shown and logged. Only statuses 11020 and 11080 are reported, and
                // only while pushLogEnable is on; other statuses are logged but not reported.
                ErrorTipHelper.showError(this, state, 2, 8)
                Logger.d("registerFailLog registerMethod=emailpassword, responseCode = ${state.httpResponseCode}, status = ${state.status}, errorMessage = ${state.errorMessage}")
                if (AppContext.Switches.pushLogEnable) {
                    if (state.status == 11020) {
                        ReportManager.reportAccountRegisterFail("haveregistered_error", state.status.toString(), state.errorMessage)
                    } else if (state.status == 11080) {
                        ReportManager.reportAccountRegisterFail("verificationlimit_error", state.status.toString(), state.errorMessage)
                    }
                }
            }
        })

        loginViewModel.userLiveData.observe(this, {
            finishWithAnimation()
        })
    }

    /**
     * Returns false after a toast when the text is null, empty or not accepted by isEmail, so the
     * caller can simply return.
     */
    private fun checkoutEmail(account: String?): Boolean {
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showSafe(this, R.string.account_email_empty)
            return false
        } else if (!StringUtil.isEmail(account)) {
            ToastUtil.showSafe(this, R.string.account_email_illegal)
            return false
        }
        return true
    }

    /**
     * Allowed length is 6 to 20 characters inclusive, so "abcde" (5) is rejected and a
     * 20-character password passes. The !! is reached only after the emptiness check.
     */
    private fun checkoutPassword(password: String?): Boolean {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showSafe(this, R.string.account_password_empty)
            return false
        } else if (password!!.length < 6 || password.length > 20) {
            ToastUtil.showSafe(this, R.string.account__password_invalid)
            return false
        }
        return true
    }

    /**
     * super is not called, so back does nothing while the close button is invisible or hidden.
     */
    override fun onBackPressed() {
        if (viewBinding.ivClose.visibility == View.VISIBLE)
            finishWithAnimation()
    }

    private val registerListener = View.OnClickListener {
        if (ClickUtil.isFastClick(this)) return@OnClickListener
        startEmailRegister()
    }

    private fun startEmailRegister() {
        val account = viewBinding.etAccount.text.toString()
        val password = viewBinding.etPassword.text.toString()
        // The email is checked first, so at most one validation toast appears per tap.
        if (!checkoutEmail(account)) {
            return
        } else if (!checkoutPassword(password)) {
            return
        }
        // When offline the request is never built, and the failure is reported with the fixed code
        // "9999".
        if (!NetWorkUtil.isConnectNet(this)) {
            ToastUtil.show(this, R.string.account_not_net)
            Logger.d("registerFailLog registerMethod=emailpassword, reason=net_error, code=9999, message=network is not connected")
            if (AppContext.Switches.pushLogEnable) {
                ReportManager.reportAccountRegisterFail("net_error", "9999", "network is not connected")
            }
            return
        }
        this.password = password
        // The view model gets the method tag and account before the request runs.
        viewModel.tag = "emailpassword"
        viewModel.account = account

        //邮箱注册请求
        val api = ApiHolder.accountApi
        val liveData = viewModel.userLiveData
        val state = viewModel.stateLiveData
        val params = LinkedHashMap<String, String>()
        params["email"] = account
        params["password"] = password
        val body = api.toJsonParams(params)
        // Loading is posted before the request is built, so the observer sees it before any
        // result.
        state.postValue(State.loading())
        val url = api.getEndpoint2() + "/v2/signup"
        // The encrypted body is derived from this exact URL and method, so the builder below must
        // use the same url.
        val content = api.encrypt(url, "POST", body)
        val builder = PostJsonBuilder()
        builder.url = url
        builder.headers = api.buildHeaders()
        builder.content = content
        builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // The callback parses the response as the user-data type and posts to liveData or state,
        // which triggers the observers in initViewModel.
        builder.build().enqueue(Callbacks.LiveDataCallback(liveData, state, UserData::class.java, ResponseParser(api)))
    }

    /**
     * Every close path in this screen ends here.
     */
    private fun finishWithAnimation() = finish()

    companion object {
        @JvmStatic
        fun togglePasswordVisibility(activity: AccountRegisterActivity, view: View) {
            // This mirrors the icon click handler in initView, working through the passed
            // activity's binding.
            val binding = activity.viewBinding
            binding.ivSetPwdIcon.isSelected = !AccountUtils.isPasswordVisible(binding.etPassword)
            if (AccountUtils.isPasswordVisible(binding.etPassword)) AccountUtils.hidePassword(binding.etPassword)
            else AccountUtils.showPassword(binding.etPassword)
        }

        @JvmStatic
        fun onRegisterClick(activity: AccountRegisterActivity, view: View) = activity.registerListener.onClick(view)

        /** Static forms of this screen's handlers, as the app's observer classes call them. */
        @JvmStatic
        fun onSameAccountClose(activity: AccountRegisterActivity, value: Any?) = activity.finishWithAnimation()

        // The passed user is ignored; the screen simply closes.
        @JvmStatic
        fun finishOnEventLogin(activity: AccountRegisterActivity, user: UserData) = activity.finishWithAnimation()

        // Closes for any LoginEvent, unlike the initData observer, which filters for
        // AccountLoginResult.
        @JvmStatic
        fun handleAccountEvent(activity: AccountRegisterActivity, event: LoginEvent) = activity.finishWithAnimation()

        // Closes without the success toast shown by the initViewModel observer.
        @JvmStatic
        fun onRegisterSuccessObserver(activity: AccountRegisterActivity, user: UserData) = activity.finishWithAnimation()

        @JvmStatic
        fun handleRegisterError(activity: AccountRegisterActivity, state: State) {
            // Non-error states do nothing, and unlike the observer nothing is logged or reported.
            if (state is State.Error) ErrorTipHelper.showError(activity, state, 2, 8)
        }

        // Intent extra keys read in initVariables.
        private const val EXTRA_HOME_PAGE = "extra_home_page"
        private const val EXTRA_SOURCE = "extra_source"
        private const val TAG = "AccountRegisterActivity"
    }

}
