/*
 * Builds the password login screen by inflating its view binding and connecting two view models: a
 * login model scoped to this fragment and a tracking model shared with the host activity. The
 * login model's user and state streams are observed against the view lifecycle. Button, icon and
 * text-field handlers are set up once in onCreateView. From there the user can switch to captcha
 * login, open password reset, or toggle password visibility. A stored account id from the tracking
 * model can immediately start a QQ, WeChat or DingTalk login.
 */
package account

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.account.util.AccountUtils
import app.account.viewmodel.AccountLoginViewModel
import app.account.viewmodel.AccountTrackViewModel
import app.account.viewmodel.DispatchObserver2
import app.account.viewmodel.DispatchObserver2 as FragmentDispatchObserver
import android.content.Intent
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.accountui.ui.activity.AccountResetPwdActivity
import app.loading.DispatchingClickListener
import app.login3.DingTalkLoginManager
import app.login3.QqLoginManager
import app.login3.WechatLoginManager
import app.ui.BaseInputFragment
import account.flow.ImeSubmitListener
import com.pelnemex.common.DeviceUtil
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginPwdCnBinding
import region.RegionConfig

class PasswordLoginFragment : BaseInputFragment() {
    /**
     * Assigned in onCreateView through ViewModelProvider(this), so it belongs to this fragment;
     * reading it before then throws.
     */
    lateinit var viewModel: AccountLoginViewModel
    lateinit var viewBinding: WxaccountLayoutAccountLoginPwdCnBinding
    /**
     * Uses the host activity's store and factory, so it is shared with the activity; it is only
     * created on the first read of value.
     */
    val viewModelLazy: Lazy<AccountTrackViewModel> = createViewModelLazy(
            AccountTrackViewModel::class,
            { requireActivity().viewModelStore },
            factoryProducer =  { requireActivity().defaultViewModelProviderFactory },
            )

    init {
        // The debug flag is read here, its value is not used
        RegionConfig.debugEnabled
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun loadContent() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = WxaccountLayoutAccountLoginPwdCnBinding.inflate(inflater)
        viewModel = ViewModelProvider(this).get(AccountLoginViewModel::class.java)
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on each onCreateView.
        viewModel.userLiveData.observe(this.viewLifecycleOwner, UserObserver())
        viewModel.stateLiveData.observe(this.viewLifecycleOwner, FragmentDispatchObserver(6, this))
        viewBinding.layoutAccountReset.tvPsdLogin.isVisible = false
        viewBinding.layoutAccountReset.tvCaptchaLogin.isVisible = true
        // finish() only schedules the close, so requireActivity() still returns the same activity
        // for the start call that follows.
        viewBinding.layoutAccountReset.tvCaptchaLogin.setOnClickListener {
            requireActivity().finish()
            AccountLoginActivity.start(requireActivity())
        }

        viewBinding.layoutAccountReset.tvResetPsd.setOnClickListener {
            // The extra marks the reset screen as opened from login; run returns the Bundle itself
            // through this.
            startActivity(Intent(requireActivity(), AccountResetPwdActivity::class.java).putExtras(
                Bundle().run {
                    putString("extra_page_from", "login")
                    this
                }))
        }
        //账号处理
        if (AccountUtils.isGoogleInputMethod(requireContext())) {
            // Only under the Google input method is the account field switched to email-address
            // text input.
            viewBinding.etAccount.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        viewBinding.etAccount.setHint(R.string.account_phone_email)
        viewBinding.tvLogin.setOnClickListener(loginClickListener)
        viewBinding.etPassword.typeface = Typeface.DEFAULT
        //密码处理
        if (DeviceUtil.isEMUI() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            viewBinding.etPassword.inputType = InputType.TYPE_CLASS_TEXT
            AccountUtils.hidePassword(viewBinding.etPassword)
        }
        viewBinding.etAccount.typeface = Typeface.DEFAULT
        AccountUtils.showPassword(viewBinding.etAccount)
        viewBinding.ivSetPwdIcon.setOnClickListener {
            // Selected means shown: each tap flips the state and then shows or hides the password
            // to match it.
            viewBinding.ivSetPwdIcon.isSelected = !viewBinding.ivSetPwdIcon.isSelected
            if (viewBinding.ivSetPwdIcon.isSelected) {
                AccountUtils.showPassword(viewBinding.etPassword)
            } else {
                AccountUtils.hidePassword(viewBinding.etPassword)
            }
        }
        // Starts unselected, so the first tap shows the password.
        viewBinding.ivSetPwdIcon.isSelected = false
        //输入事件联动
        val passwordAction: () -> kotlin.Unit = FocusPasswordAction2(this)
        // The account field's IME action goes to the password action, and the password field's IME
        // action goes to the login action.
        viewBinding.etAccount.setOnEditorActionListener(
            ImeSubmitListener(
                passwordAction
            )
        )
        val loginAction: () -> kotlin.Unit = ClickLoginAction(this)
        viewBinding.etPassword.setOnEditorActionListener(
            ImeSubmitListener(loginAction)
        )
        viewBinding.etAccount.setHintTextColor(getResources().getColor(R.color.account__gray_8C8B99_50))
        viewBinding.etPassword.setHintTextColor(getResources().getColor(R.color.account__gray_8C8B99_50))
        // The account field is prefilled with the shared tracking model's region value.
        viewBinding.etAccount.setText(viewModelLazy.value.region)
        // A null accountId does nothing, and any id other than the three literals is ignored; each
        // start is also skipped if the fragment has no activity.
        viewModelLazy.value.accountId?.let {
            when (it) {
                "qq" -> {
                    activity?.let { activity -> QqLoginManager.startLogin(activity) }
                }
                "wechat" -> {
                    activity?.let { activity -> WechatLoginManager.startLogin(activity) }
                }
                "dingding" -> {
                    activity?.let { activity -> DingTalkLoginManager.startLogin(activity) }
                }
            }
        }
        return viewBinding.root
    }

    /**
     * Property initializers run at construction, before onCreateView, so this listener already
     * exists when the login button is wired up.
     */
    val loginClickListener = DispatchingClickListener(6, this)
}
