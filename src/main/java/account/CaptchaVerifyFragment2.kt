/*
 * Screen that checks an account with a one-time code sent to its phone or e-mail. The arguments
 * supply the user, account, token and scene. onCreateView builds a CaptchaViewModel for that scene
 * and links its send result, countdown and state, plus the verify view model's state, to observers
 * that call back into this fragment. The get-code and verify buttons each use their own listener
 * object, and the keyboard's submit action clicks the verify button. sendCaptcha picks phone or
 * e-mail delivery, and showCountdown drives the get-code button.
 */
package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.flow.ImeSubmitListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.account.util.AccountUtils
import app.account.viewmodel.AccountObserver
import app.account.viewmodel.AccountVerifyViewModel
import app.account.viewmodel.CaptchaViewModel
import app.account.viewmodel.SwitchObserver
import app.account.viewmodel.SwitchObserver2
import app.prefs.DeviceUtils
import app.ui.BaseInputFragment
import api.SceneApi
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountFragmentSafetyVerifyBinding
import facebook.core.ClickListener
import observer.DispatchObserver
import payment2.ClickHandler

class CaptchaVerifyFragment2 : BaseInputFragment() {

    companion object {
        const val INITIAL_VALUE = 0
        const val DEFAULT_CODE = INITIAL_VALUE
        const val INITIAL_STATE = INITIAL_VALUE
    }

    private lateinit var binding: WxaccountFragmentSafetyVerifyBinding
    /** The same binding, under the name the click handlers read. */
    lateinit var viewBinding: WxaccountFragmentSafetyVerifyBinding
    lateinit var captchaViewModel: CaptchaViewModel
    lateinit var userId: String
    lateinit var account: String
    lateinit var token: String
    lateinit var scene: SceneApi.Scene

    val viewModel: AccountVerifyViewModel by viewModels()

    @JvmField val isPhoneAccount = DeviceUtils.isMainlandDistribution()

    override fun onArgumentsReceived(args: Bundle?) {
        // A missing string extra becomes an empty string.
        userId = args?.getString("extra_user_id", "") ?: ""
        account = args?.getString("extra_account", "") ?: ""
        token = args?.getString("extra_token", "") ?: ""
        // This extra must be present: if it is missing or of another type, the cast throws. scene
        // must be set here before onCreateView hands it to the view model factory.
        scene = args?.getSerializable("extra_scene") as SceneApi.Scene
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = WxaccountFragmentSafetyVerifyBinding.inflate(inflater)
        viewBinding = binding
        // Keyed to this fragment, so the same CaptchaViewModel survives configuration changes. The
        // factory passes scene into it.
        captchaViewModel = ViewModelProvider(
            this,
            CaptchaViewModel.SceneViewModelFactory(scene)
        )[CaptchaViewModel::class.java]

        // The observers are tied to the view lifecycle, so they detach when the view is destroyed
        // and are not stacked when it is recreated.
        captchaViewModel.sendResultLiveData.observe(viewLifecycleOwner, SwitchObserver2(11, this))

        captchaViewModel.countdownLiveData.observe(viewLifecycleOwner, DispatchObserver(9, this))

        captchaViewModel.stateLiveData.observe(viewLifecycleOwner, AccountObserver(5, this))

        viewModel.verifyState.observe(viewLifecycleOwner, SwitchObserver(7, this))

        if (isPhoneAccount) {
            binding.tvAccountHint.text =
                "${getString(R.string.account_center_verifyCodeHasSent)} ${AccountUtils.maskPhone(
                    account
                )}"
        } else {
            binding.tvAccountHint.text = "${
                getString(R.string.account_center_verifyCodeHasSent)
            } ${AccountUtils.maskEmail(account)}"
        }
        binding.tvCaptchaGet.setOnClickListener(captchaClickListener)
        // The keyboard's submit action clicks tvVerify, so both paths run verifyClickListener.
        binding.etCaptcha.setOnEditorActionListener(ImeSubmitListener(SafetyVerifyAction(binding)))
        binding.tvVerify.setOnClickListener(verifyClickListener)
        binding.etCaptcha.setHintTextColor(resources.getColor(R.color.account__gray_8C8B99_50))
        return binding.root
    }

    /**
     * Property initialisers run when the fragment is constructed, so this listener exists before
     * onCreateView attaches it.
     */
    private val captchaClickListener = ClickListener(10, this)

    private val verifyClickListener = ClickHandler(8, this)

    override fun loadContent() {}

    /** Sends a new code to the account under check: an SMS on mainland builds, else an e-mail. */
    fun sendCaptcha() {
        if (isPhoneAccount) captchaViewModel.sendPhoneCode(account) else captchaViewModel.sendEmailCode(account)
    }

    /** Seconds left before a new code may be asked for; below 0 the button is active again. */
    fun showCountdown(time: Int) {
        // For time 5, the button can't be clicked and reads "5s". For -1, it shows the get label
        // and accepts taps again.
        binding.tvCaptchaGet.isClickable = time < 0
        binding.tvCaptchaGet.text = if (time < 0) getString(R.string.account_get) else "${time}s"
    }
}
