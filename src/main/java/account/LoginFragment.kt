/*
 * Builds and wires the login screen in onCreateView. It inflates the binding, creates the login
 * and captcha view models, and hands this fragment to observers of their live data. It then sets
 * up the links in the reset row and the account and captcha fields according to lessPasswordLogin,
 * and attaches IME actions and a text watcher. Finally it fills the account field from the
 * activity-scoped track view model and may start a WeChat, QQ or DingTalk login. viewBinding,
 * captchaViewModel and loginViewModel are lateinit and set only in onCreateView, so helpers such
 * as AccountTextWatcher that read them throw if they run before it.
 */
package account

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import api.SceneApi
import app.account.util.AccountUtils
import app.account.viewmodel.AccountLoginViewModel
import app.account.viewmodel.AccountTrackViewModel
import app.account.viewmodel.ActionObserver
import app.account.viewmodel.CaptchaViewModel
import app.account.viewmodel.DispatchObserver2
import app.account.viewmodel.SwitchObserver2
import app.login3.DingTalkLoginManager
import app.login3.QqLoginManager
import app.login3.WechatLoginManager
import app.prefs.DeviceUtils
import app.ui.BaseInputFragment
import app.ui.observer.SwitchObserver
import account.flow.ImeSubmitListener
import com.pelnemex.common.business.utils.shell.ClickDispatcher
import com.google.android.material.search.e_2
import com.google.android.material.textfield.c
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginLessPwdCnBinding

class LoginFragment : BaseInputFragment() {

    /**
     * These are public so that the helper classes built with this fragment can reach the views and
     * view models.
     */
    lateinit var viewBinding: WxaccountLayoutAccountLoginLessPwdCnBinding
    lateinit var captchaViewModel: CaptchaViewModel
    lateinit var loginViewModel: AccountLoginViewModel
    /**
     * Scoped to the host activity, so region and accountId come from state the activity shares,
     * not from this fragment.
     */
    private val viewModel: AccountTrackViewModel by activityViewModels()
    @JvmField
    var lessPasswordLogin = true
    private val captchaClickListener =
        c(
            6, this
        )
    private val loginClickListener =
        ClickDispatcher(7, this)

    /**
     * Picks the login type from the account text. A mobile number gives "verificationcode", and
     * any text DeviceUtils does not accept as one, such as an email address, gives
     * "emailpassword".
     */
    fun getLoginType(): String {
        return if (DeviceUtils.isMobileNumber(viewBinding.etAccount.text.toString()))
            "verificationcode"
        else "emailpassword"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = WxaccountLayoutAccountLoginLessPwdCnBinding.inflate(inflater)
        // Scoped to this fragment, so login and captcha state live only as long as this fragment
        // does, unlike viewModel.
        loginViewModel = ViewModelProvider(this).get(AccountLoginViewModel::class.java)
        loginViewModel.stateLiveData.observe(viewLifecycleOwner, ActionObserver(5, this))

        // The factory passes SCENE_LOGIN so that the captcha view model is built for the login
        // scene.
        val factory =
            CaptchaViewModel.SceneViewModelFactory(SceneApi.Scene.SCENE_LOGIN)
        captchaViewModel =
            ViewModelProvider(this, factory).get(CaptchaViewModel::class.java)
        captchaViewModel.sendResultLiveData.observe(viewLifecycleOwner,
            DispatchObserver2(7, this))
        captchaViewModel.countdownLiveData.observe(viewLifecycleOwner,
            SwitchObserver2(9, this))
        captchaViewModel.stateLiveData.observe(viewLifecycleOwner, SwitchObserver(7, this))

        // In the reset row only the password-login link stays visible; the captcha-login and
        // reset-password links are hidden.
        viewBinding.layoutAccountReset.tvCaptchaLogin.visibility = View.GONE
        viewBinding.layoutAccountReset.tvPsdLogin.apply {
            visibility = View.VISIBLE
            setOnClickListener(e_2(9, this@LoginFragment))
        }
        viewBinding.layoutAccountReset.tvResetPsd.visibility = View.GONE

        viewBinding.apply {

            tvCaptchaGet.setOnClickListener(captchaClickListener)
            tvLogin.setOnClickListener(loginClickListener)
            etAccount.typeface = Typeface.DEFAULT
            AccountUtils.showPassword(etAccount)
            etCaptcha.typeface = Typeface.DEFAULT
            AccountUtils.showPassword(etCaptcha)

            // Password-less mode accepts only phone numbers, with a phone keypad. The other mode
            // allows a phone number or email, and switches to email-text input only when
            // isGoogleInputMethod is true; otherwise the layout's input type stays.
            if (lessPasswordLogin) {
                etAccount.setHint(R.string.account_phone_number)
                tvTitle.setText(R.string.account_login_less_password)
                etAccount.inputType = InputType.TYPE_CLASS_PHONE
            } else {
                etAccount.setHint(R.string.account_phone_email)
                tvTitle.setText(R.string.account_login_captcha)
                if (AccountUtils.isGoogleInputMethod(requireContext())) {
                    etAccount.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
            }

            // The watcher is added before setText below, so the pre-filled region also triggers
            // afterTextChanged.
            etAccount.addTextChangedListener(AccountTextWatcher(this@LoginFragment))

            // The IME action key on each field goes through ImeSubmitListener, with actions built
            // from this fragment and its binding.
            etAccount.setOnEditorActionListener(ImeSubmitListener(
                CaptchaFocusAction2(this@LoginFragment,
                    this)))
            etCaptcha.setOnEditorActionListener(ImeSubmitListener(
                LoginClickAction3(this)))

            etAccount.setHintTextColor(resources.getColor(R.color.account__gray_8C8B99_50))
            etCaptcha.setHintTextColor(resources.getColor(R.color.account__gray_8C8B99_50))

            // This replaces whatever text the field held with the shared region value.
            etAccount.setText(viewModel.region)
            viewModel.accountId?.let {
                // Only "wechat", "qq" and "dingding" start a third-party login; a null or other
                // accountId, or a detached activity, starts nothing.
                when (it) {
                    "wechat" -> {
                        activity?.let {
                            WechatLoginManager.startLogin(it)
                        }
                    }

                    "qq" -> {
                        activity?.let {
                            QqLoginManager.startLogin(it)
                        }
                    }

                    "dingding" -> {
                        activity?.let {
                            DingTalkLoginManager.startLogin(it)
                        }
                    }
                }
            }
        }
        return viewBinding.root
    }

    override fun onPause() {
        // The keyboard is hidden through the captcha field while its view still has a window, when
        // the page leaves for good.
        if (isRemoving || activity?.isFinishing == true) viewBinding.run { hideKeyboard(viewBinding.etCaptcha) }
        super.onPause()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun loadContent() {

    }
}
