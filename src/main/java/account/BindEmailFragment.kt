/*
 * Binds an email and password to an account. The user enters both, and confirmClicked digests the
 * password. It then hands userId, token, an empty third argument, the email and the digest, with
 * the scene, to AccountBindPhoneViewModel.bindPhone. onCreateView attaches observers to the view
 * model's bind and unbind results and loading states for the view lifecycle, then builds the
 * views. initView reads scene for the title, so the arguments must be applied before the view is
 * created. bindResponseHandle turns bind responses into toasts or, on success, a wait ending in
 * notifyBindSuccess. unbindResponseHandle either opens ReBindEmailOpenAppActivity or shows a
 * toast.
 */
package account

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import account.flow.ImeSubmitListener
import account2.BaseUserInfo
import api.SceneApi.Scene
import app.account.util.AccountUtils
import app.account.viewmodel.ActionObserver
import app.account.viewmodel.AccountBindPhoneViewModel
import app.account.viewmodel.SwitchObserver2
import app.ui.BaseInputFragment
import app.ui.observer.SwitchObserver
import account.policy.PolicyTextHelper
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.util.ToastUtil
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountFragmentBindEmailBinding
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import payment2.ClickHandler
import account.ReBindEmailOpenAppActivity.Companion.EXTRA_EMAIL
import account.ReBindEmailOpenAppActivity.Companion.EXTRA_TOKEN
import account.ReBindEmailOpenAppActivity.Companion.EXTRA_USER_ID

class BindEmailFragment : BaseInputFragment() {

    lateinit var viewBinding: WxaccountFragmentBindEmailBinding
    lateinit var bindViewModel: AccountBindPhoneViewModel

    @JvmField var fromSettings = false
    @JvmField var userId = ""
    @JvmField var token = ""
    /**
     * scene stays SCENE_BIND until onArgumentsReceived replaces it.
     */
    @JvmField var scene = Scene.SCENE_BIND

    private val countDownObserver = ActionObserver(3, this)
    private val confirmClickListener = ClickHandler(5, this)

    override fun onArgumentsReceived(arguments: Bundle?) {
        // A missing key or a null Bundle leaves userId and token as empty strings. However,
        // extra_scene must hold a Scene and the Bundle must be non-null, or the cast and the !!
        // below throw.
        userId = arguments?.getString("extra_user_id", "").orEmpty()
        token = arguments?.getString("extra_token", "").orEmpty()
        scene = arguments?.getSerializable("extra_scene") as Scene
        fromSettings = arguments!!.getBoolean("extra_from")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = WxaccountFragmentBindEmailBinding.inflate(inflater)
        bindViewModel = ViewModelProvider(this).get(AccountBindPhoneViewModel::class.java)
        bindViewModel.phoneBindResult.observe(viewLifecycleOwner, SwitchObserver2(7, this))
        bindViewModel.phoneUnbindResult.observe(viewLifecycleOwner, SwitchObserver(5, this))
        // The same observer instance receives both bindState and unbindState, so both flows drive
        // one handler.
        bindViewModel.bindState.observe(viewLifecycleOwner, countDownObserver)
        bindViewModel.unbindState.observe(viewLifecycleOwner, countDownObserver)
        initView()
        return viewBinding.root
    }

    private fun initView() {
        viewBinding.apply {
            tvConfirm.setOnClickListener(confirmClickListener)
            etPassword.typeface = Typeface.DEFAULT
            // On EMUI devices at API 27 or above, the password field is reset to a plain text
            // input type and then hidden again through AccountUtils.
            if (DeviceUtil.isEMUI() && Build.VERSION.SDK_INT >= 27) {
                etPassword.inputType =
                    InputType.TYPE_CLASS_TEXT
                AccountUtils.hidePassword(etPassword)
            }
            etEmail.typeface = Typeface.DEFAULT
            // The email field goes through the same show helper that the password toggle uses when
            // it is selected.
            AccountUtils.showPassword(etEmail)

            // The icon's selected state tracks visibility: selected shows the password, unselected
            // hides it, and it starts unselected.
            ivSetPwdIcon.setOnClickListener {
                ivSetPwdIcon.isSelected = !ivSetPwdIcon.isSelected
                if (ivSetPwdIcon.isSelected) {
                    AccountUtils.showPassword(etPassword)
                } else {
                    AccountUtils.hidePassword(etPassword)
                }
            }
            ivSetPwdIcon.isSelected = false

            etEmail.setOnEditorActionListener(ImeSubmitListener(FocusPasswordAction(this@BindEmailFragment)))
            etPassword.setOnEditorActionListener(ImeSubmitListener(ClickConfirmAction(this@BindEmailFragment)))
            etEmail.setHintTextColor(resources.getColor(R.color.account__gray_8C8B99_50))
            etPassword.setHintTextColor(resources.getColor(R.color.account__gray_8C8B99_50))
            // Policy text is set only while the fragment is attached to an activity.
            activity?.let { PolicyTextHelper.setDefaultPolicy(it, tvPolicy) }
            // Only SCENE_REBIND gets the change-email title; every other scene shows the binding
            // title.
            if (scene == Scene.SCENE_REBIND) {
                tvTitle.setText(R.string.account_center_changeEmail)
            } else {
                tvTitle.setText(R.string.account_center_binding_email)
            }
        }
    }

    override fun loadContent() {
    }

    private fun confirmClicked() {
        keepLastFragments = 1
        hideKeyboard(viewBinding.etPassword)
        viewBinding.apply {
            val email = etEmail.text.toString()
            val passwordMd5 = etPassword.text.toString().digested()

            // An empty field stops here with a toast, so bindPhone runs only when both checks
            // pass. The password check is made on the digested value, not the raw text.
            if (TextUtils.isEmpty(email)) {
                showToast(R.string.account_verify_email_empty)
                return
            }

            if (TextUtils.isEmpty(passwordMd5)) {
                showToast(R.string.account_verify_password_empty)
                return
            }

            // The third argument is an empty string here, since this screen supplies only an email
            // and a password.
            bindViewModel.bindPhone(userId, token, "", email, passwordMd5, scene)
        }
    }

    /**
     * Shows or hides the loading indicator, and blocks taps on the confirm button while loading,
     * restoring them when loading ends.
     */
    private fun buttonLoadingHandle(isLoading: Boolean) {
        if (isLoading) {
            keepLastFragments = 1
            showLoading()
        } else {
            hideLoading()
        }
        viewBinding.tvConfirm.isClickable = !isLoading
    }

    /**
     * Success with MESSAGE_OK waits for the bind to complete, passing notifyBindSuccess as the
     * callback. Each known error code gets its own toast, while any other code and a Fail both
     * show the network error toast.
     */
    private fun bindResponseHandle(dispatch: SwitchResult<AccountBindResponse>) {
        when (dispatch) {
            is SwitchResult.Success -> dispatch.data.run {
                when (code) {
                    AccountCode.MESSAGE_OK -> {
                        waitForBindSuccess(onBind = ::notifyBindSuccess)
                    }

                    AccountCode.MESSAGE_BIND_ACCOUNT_EXISTED -> {
                        showToast(R.string.account_err_already_bind_phone)
                    }

                    AccountCode.MESSAGE_BIND_PHONE_EXISTED -> {
                        showToast(R.string.account_str_bind_phone_existed)
                    }

                    AccountCode.INVALID_PARAMS_ERROR -> {
                        showToast(R.string.account_err_password_format)
                    }

                    else -> {
                        showToast(R.string.account_net_error)
                    }
                }
            }

            is SwitchResult.Fail -> {
                showToast(R.string.account_net_error)
            }
        }
    }

    /**
     * Only MESSAGE_OK leaves the screen: it starts ReBindEmailOpenAppActivity with user id, token
     * and email extras, and finishes the host activity only when fromSettings is true. Inside run,
     * unqualified names such as email are looked up on the response before the fragment. Each
     * listed error code maps to its own toast; unknown codes and a Fail fall back to the network
     * error toast.
     */
    private fun unbindResponseHandle(dispatch: SwitchResult<AccountUnbindResponse>) {
        when (dispatch) {
            is SwitchResult.Success -> {
                dispatch.data.run {
                    when (code) {
                        AccountCode.MESSAGE_OK -> {
                            startActivity<ReBindEmailOpenAppActivity> {
                                putExtra(EXTRA_USER_ID, userId)
                                putExtra(EXTRA_TOKEN, token)
                                putExtra(EXTRA_EMAIL, email)
                            }
                            if (fromSettings) {
                                activity?.finish()
                            }
                        }

                        AccountCode.MESSAGE_BIND_PASS_CODE_WRONG_ERROR -> {
                            showToast(R.string.account_captcha_error)
                        }

                        AccountCode.MESSAGE_CAPTCHA_EXPIRED -> {
                            showToast(R.string.account_code_expired)
                        }

                        AccountCode.MESSAGE_BIND_ACCOUNT_UNRELATED_ERROR -> {
                            showToast(R.string.account_err_bind_account_unrelated)
                        }

                        AccountCode.MESSAGE_BIND_ALREADY_BIND_EMAIL -> {
                            showToast(R.string.account_err_already_bind_email)
                        }

                        AccountCode.MESSAGE_BIND_BINDING_ERROR -> {
                            showToast(R.string.account_err_is_binding)
                        }

                        else -> {
                            showToast(R.string.account_net_error)
                        }
                    }
                }
            }

            is SwitchResult.Fail -> {
                showToast(R.string.account_net_error)
            }
        }
    }

    /**
     * Posts the new user info on the account_new_binding_email LiveEventBus channel and shows the
     * success toast. It calls onBindSuccess only when the host activity is an
     * AccountBinderActivity; any other host is left alone.
     */
    fun notifyBindSuccess(accountNewInfo: BaseUserInfo) {
        LiveEventBus.get().with("account_new_binding_email", BaseUserInfo::class.java)
            .postValue(accountNewInfo)
        ToastUtil.showSafe(context, R.string.account_bind_success)
        (activity as? AccountBinderActivity)?.onBindSuccess()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
