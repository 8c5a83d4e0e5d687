/*
 * Runs the reset-password captcha step. The user enters a phone number or an email and requests a
 * captcha through CaptchaViewModel, created for SCENE_RESET_PWD, then submits the code to
 * AccountCaptchaVerifyViewModel. onCreateView attaches observers on both view models' send,
 * countdown and state LiveData to the view lifecycle before initView wires the listeners.
 * captchaSent and captchaVerified handle the codes they know and return false for the rest; a
 * verified code navigates to the fill-password destination. isPhoneMode decides which account
 * formats are accepted and how the account field is set up.
 */
package account

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import account.ResetPwdNavigator as NavHostFragment
import api.SceneApi
import app.account.util.AccountUtils
import app.account.viewmodel.AccountCaptchaVerifyViewModel
import app.account.viewmodel.ActionObserver
import app.account.viewmodel.CaptchaViewModel
import app.account.viewmodel.DispatchObserver2
import app.account.viewmodel.SwitchObserver2
import app.auth.ClickDispatcher
import app.prefs.DeviceUtils
import app.ui.BaseInputFragment
import app.ui.observer.SwitchObserver
import account.flow.ImeSubmitListener
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountFragmentCaptchaVerifyBinding
import region.RegionConfig

class CaptchaVerifyFragment : BaseInputFragment() {

    lateinit var viewBinding: WxaccountFragmentCaptchaVerifyBinding

    @JvmField
    val isPhoneMode: Boolean = DeviceUtils.isMainlandDistribution()
    /**
     * viewModels scopes both view models to this fragment.
     */
    val captchaViewModel: CaptchaViewModel by viewModels {
        CaptchaViewModel.SceneViewModelFactory(SceneApi.Scene.SCENE_RESET_PWD)
    }
    val verifyViewModel: AccountCaptchaVerifyViewModel by viewModels()
    /** The names the login click handler (e_2) reads these by. */
    val supportPhone get() = isPhoneMode
    val viewModel get() = verifyViewModel
    private val sendCaptchaClickListener = ClickDispatcher(9, this)
    private val loginClickListener = com.google.android.material.search.e_2(10, this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = WxaccountFragmentCaptchaVerifyBinding.inflate(inflater)
        captchaViewModel.sendResultLiveData.observe(viewLifecycleOwner, ActionObserver(6, this))
        captchaViewModel.countdownLiveData.observe(viewLifecycleOwner, DispatchObserver2(8, this))
        captchaViewModel.stateLiveData.observe(viewLifecycleOwner, SwitchObserver2(10, this))
        verifyViewModel.stateLiveData.observe(viewLifecycleOwner, SwitchObserver(8, this))
        initView()
        return viewBinding.root
    }

    override fun loadContent() {}

    private fun initView() {
        viewBinding.run {
            etAccount.typeface = Typeface.DEFAULT
            AccountUtils.showPassword(etAccount)
            etAccount.addTextChangedListener(CaptchaTextWatcher(this@CaptchaVerifyFragment))
            tvCaptchaGet.setOnClickListener(sendCaptchaClickListener)

            // Keyboard submit on the account field only hides the keyboard. On the captcha field
            // it calls performClick, so it goes through the same login listener as a tap.
            etAccount.setOnEditorActionListener(ImeSubmitListener { hideKeyboard(etCaptcha) })
            etCaptcha.setOnEditorActionListener(ImeSubmitListener(tvLogin::performClick))
            tvLogin.setOnClickListener(loginClickListener)

            if (isPhoneMode) {
                etAccount.setHint(R.string.account_phone_email)
                // In phone mode the input type is switched to email only for a Google input
                // method; other keyboards keep the layout's input type.
                if (AccountUtils.isGoogleInputMethod(requireContext())) {
                    etAccount.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
            } else {
                etAccount.setHint(R.string.account_email)
                etAccount.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }

            val editHintColor = resources.getColor(R.color.account__gray_8C8B99_50)
            etAccount.setHintTextColor(editHintColor)
            etCaptcha.setHintTextColor(editHintColor)
        }
    }

    private fun captchaClicked() {
        keepLastFragments = 1
        hideKeyboard(viewBinding.etAccount)
        // with makes the entered text the receiver, so isEmail, isPhoneNumber and
        // sendCaptcha(this) all act on that string. For example, in phone mode a mainland phone
        // number or an email is sent, while any other text shows the phone/email hint as a toast
        // and sends nothing.
        with(viewBinding.etAccount.text.toString()) {
            if (isPhoneMode) {
                if (isEmail() || isPhoneNumber(RegionConfig.mainland)) {
                    captchaViewModel.sendCaptcha(this)
                } else {
                    showToast(R.string.account_phone_email)
                }
            } else {
                if (isEmail()) {
                    captchaViewModel.sendCaptcha(this)
                } else {
                    showToast(R.string.account_email)
                }
            }
        }
    }

    /**
     * Both limit codes share one toast. Returns true for the three codes handled here and false
     * for any other; for example, MESSAGE_VERIFY_LIMIT shows the limit toast and returns true.
     */
    private fun captchaSent(code: Int): Boolean {
        var hasSent = true
        when (code) {
            AccountCode.MESSAGE_SEND_SUCCESS -> {
                viewBinding.etCaptcha.requestFocus()
                showKeyboard(viewBinding.etCaptcha)
                showToast(R.string.account_sms_verification_code_send_second)
            }
            AccountCode.MESSAGE_VERIFY_LIMIT -> {
                showToast(R.string.account_pwd_verify_code_send_over_recent_toast)
            }
            AccountCode.MESSAGE_FREQUENCY_LIMIT -> {
                showToast(R.string.account_pwd_verify_code_send_over_recent_toast)
            }
            else -> {
                hasSent = false
            }
        }
        return hasSent
    }

    private fun onCountdownChanged(time: Int) {
        viewBinding.run {
            // A positive time disables the button and shows the remaining count; for example, 30
            // gives the send-again text formatted with 30. Zero or below re-enables the button
            // with the default label.
            tvCaptchaGet.isEnabled = time <= 0
            if (time > 0) {
                tvCaptchaGet.text = getString(R.string.account_str_send_again, time)
            } else {
                tvCaptchaGet.setText(R.string.account_click_verified)
            }
        }
    }

    private fun loginClicked() {
        hideKeyboard(viewBinding.etCaptcha)
        // Stops silently if the fragment has no activity or the activity is finishing or
        // destroyed. Account and captcha are sent as typed, with no local check for empty text.
        if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
            return
        }
        val account = viewBinding.etAccount.text.toString()
        val captcha = viewBinding.etCaptcha.text.toString()
        verifyViewModel.verifyCaptchaCode(account, captcha)
    }

    private fun captchaVerified(code: Int): Boolean {
        var verified = true
        when (code) {
            AccountCode.MESSAGE_OK -> {
                // NavHostFragment is an import alias for ResetPwdNavigator, not the navigation
                // library class.
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_infoAuthenticationFragment_to_fillPasswordFragment)
            }
            // An invalid code and an overdue code show the same toast; any other code returns
            // false.
            AccountCode.MESSAGE_INVALID_VERIFY_CODE_ERROR -> {
                showToast(R.string.account_validate_captcha_error)
            }
            AccountCode.MESSAGE_VERIFY_CODE_OVERDUE_ERROR -> {
                showToast(R.string.account_validate_captcha_error)
            }
            else -> {
                verified = false
            }
        }
        return verified
    }

    /**
     * Unlike buttonLoadingHandle in the email fragment, this only toggles the loading indicator
     * and leaves button clickability alone.
     */
    private fun loadingChanged(loading: Boolean) {
        if (loading) {
            keepLastFragments = 1
            showLoading()
        } else {
            hideLoading()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
