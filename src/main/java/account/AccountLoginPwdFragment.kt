/*
 * Builds the password-login screen: it inflates the view binding, subscribes observers to the
 * login view model's user and state LiveData, and attaches click and IME-action listeners to the
 * third-party login buttons and to the reset, register, login and password-visibility controls.
 * The account and password fields are then styled, and the account field is pre-filled from the
 * activity-scoped track view model. When that model's accountId is facebook, twitter or google and
 * the device is online, that provider's login starts at once. Last, RegionConfig flags show or
 * hide the Facebook and Twitter entries, and the last-used login method is highlighted.
 */
package account

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.account.util.AccountUtils
import app.account.viewmodel.AccountLoginViewModel
import app.account.viewmodel.AccountTrackViewModel
import app.account.viewmodel.SwitchingObserver
import app.auth.ClickDispatcher
import app.login.LastLoginMethod
import app.login3.FacebookLoginManager
import app.login3.GoogleLoginManager
import app.login3.TwitterLoginManager
import com.google.android.material.search.g_2 as AccountClickListener
import com.google.android.material.search.e_2 as DispatchingClickListener
import app.textfield.PwdVisibilityClickHandler
import app.ui.BaseInputFragment
import com.pelnemex.common.DeviceUtil
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginPwdBinding
import common2.AuthUtils
import account.flow.ImeSubmitListener
import facebook.core.TwitterClickListener
import register.RegisterClickListener
import payment2.ClickHandler
import region.RegionConfig

class AccountLoginPwdFragment : BaseInputFragment() {

    /**
     * Assigned only in onCreateView, so reading viewBinding before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WxaccountLayoutAccountLoginPwdBinding
    val viewBinding get() = binding

    override fun loadContent() {

    }

    /**
     * Scoped to this fragment through viewModels(), so its state lives only as long as this
     * fragment does.
     */
    private val loginViewModel: AccountLoginViewModel by viewModels()
    val viewModel get() = loginViewModel

    /**
     * Scoped to the hosting activity, so other fragments in that activity share this instance;
     * region and accountId are read from it below.
     */
    private val accountViewModel: AccountTrackViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = WxaccountLayoutAccountLoginPwdBinding.inflate(inflater)
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and a recreated view does not collect duplicate observers.
        loginViewModel.userLiveData.observe(viewLifecycleOwner, UserObserver())
        loginViewModel.stateLiveData.observe(viewLifecycleOwner, SwitchingObserver(5, this))

        binding.layoutAccountAuth.rlLoginGoogle.setOnClickListener(ClickDispatcher(8, this))
        binding.layoutAccountAuth.rlLoginFacebook.setOnClickListener(DispatchingClickListener(8, this))
        binding.layoutAccountAuth.rlLoginTwitter.setOnClickListener(TwitterClickListener(9, this))


        binding.tvResetPsd.setOnClickListener(ClickHandler(7, this))

        // 注册功能
        binding.llRegister.visibility = View.VISIBLE
        binding.llRegister.setOnClickListener(RegisterClickListener(1))

        binding.tvLogin.setOnClickListener(AccountClickListener(5, this))

        binding.etPassword.typeface = Typeface.DEFAULT
        // EMUI on API 27+: use plain text input and let AccountUtils mask the password
        if (DeviceUtil.isEMUI() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // The input type is replaced before hidePassword runs, so the masking is applied to a
            // plain-text field.
            binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT
            AccountUtils.hidePassword(binding.etPassword)
        }
        binding.etAccount.typeface = Typeface.DEFAULT
        AccountUtils.showPassword(binding.etAccount)

        // The toggle starts unselected; its click handler is given this fragment so it can change
        // the password field.
        binding.ivSetPwdIcon.setOnClickListener(PwdVisibilityClickHandler(5, this))
        binding.ivSetPwdIcon.isSelected = false

        // The IME action on the account field runs PasswordInputAction and the one on the password
        // field runs LoginClickAction2, each wrapped in ImeSubmitListener.
        binding.etAccount.setOnEditorActionListener(ImeSubmitListener(PasswordInputAction(this)))
        binding.etPassword.setOnEditorActionListener(ImeSubmitListener(LoginClickAction2(this)))

        binding.etAccount.setHintTextColor(resources.getColor(R.color.account__gray_8C8B99_50))
        binding.etPassword.setHintTextColor(resources.getColor(R.color.account__gray_8C8B99_50))

        binding.etAccount.setText(accountViewModel.region)

        // Any other accountId, including null, starts no provider; each branch skips the login
        // when offline, and activity?.let skips it when the fragment has no activity.
        when(accountViewModel.accountId){
            "facebook" ->{
                if(!AuthUtils.isOffline(binding.root.context)){
                    activity?.let {
                        FacebookLoginManager.startLogin(it)
                    }
                }
            }
            "twitter" ->{
                if(!AuthUtils.isOffline(binding.root.context)){
                    activity?.let {
                        TwitterLoginManager.startLogin(it)
                    }
                }
            }
            "google" ->{
                if(!AuthUtils.isOffline(binding.root.context)){
                    activity?.let {
                        GoogleLoginManager.startLogin(it)
                    }
                }
            }
        }


        // The Facebook entry follows autoLoginEnabled and the Twitter entry follows skipSplash;
        // each entry is either VISIBLE or GONE.
        if (RegionConfig.autoLoginEnabled) {
            binding.layoutAccountAuth.rlLoginFacebookWrap.visibility = View.VISIBLE
        } else {
            binding.layoutAccountAuth.rlLoginFacebookWrap.visibility = View.GONE
        }
        if (RegionConfig.skipSplash) {
            binding.layoutAccountAuth.rlLoginTwitterWrap.visibility = View.VISIBLE
        } else {
            binding.layoutAccountAuth.rlLoginTwitterWrap.visibility = View.GONE
        }

        // All badges are hidden and the Facebook and Twitter backgrounds are reset first, so only
        // the method returned below is marked. The google case shows only its badge, because its
        // button background is not changed here.
        binding.layoutAccountAuth.tvLastTimeGoogle.visibility = View.GONE
        binding.layoutAccountAuth.tvLastTimeFacebook.visibility = View.GONE
        binding.layoutAccountAuth.tvLastTimeTwitter.visibility = View.GONE
        binding.layoutAccountAuth.rlLoginFacebook.setBackgroundResource(R.color.account_white)
        binding.layoutAccountAuth.rlLoginTwitter.setBackgroundResource(R.color.account_white)
        when (LastLoginMethod.currentLoginMethod()) {
            "facebook" -> {
                binding.layoutAccountAuth.tvLastTimeFacebook.visibility = View.VISIBLE
                binding.layoutAccountAuth.rlLoginFacebook.setBackgroundResource(R.drawable.account__cover_login_facebook_bg)
            }
            "twitter" -> {
                binding.layoutAccountAuth.tvLastTimeTwitter.visibility = View.VISIBLE
                binding.layoutAccountAuth.rlLoginTwitter.setBackgroundResource(R.drawable.account__cover_login_twitter_bg)
            }
            "google" -> {
                binding.layoutAccountAuth.tvLastTimeGoogle.visibility = View.VISIBLE
            }
        }

        return binding.root
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
