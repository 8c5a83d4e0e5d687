/*
 * Screen for entering a new password. onCreateView inflates the layout and, if asked, swaps the
 * title. It then links the submit button, the eye icon and the keyboard's submit action. It also
 * observes the reset view model's user data and request state through observers that call back
 * into this fragment. showNewPasswordTitle is read only while the view is created, so it must be
 * set before that to take effect.
 */
package account

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.flow.ImeSubmitListener
import androidx.fragment.app.viewModels
import app.account.viewmodel.AccountObserver
import app.account.viewmodel.AccountResetViewModel
import app.account.viewmodel.SwitchObserver
import app.auth.ClickDispatcher
import app.prefs.DeviceUtils
import app.ui.BaseInputFragment
import com.google.android.material.search.e_2
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountFragmentResetPwdBinding

class ResetPasswordFragment : BaseInputFragment() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    val viewModel: AccountResetViewModel by viewModels()

    lateinit var binding: WxaccountFragmentResetPwdBinding
    /**
     * Alias of binding. Because binding is lateinit, reading this before onCreateView throws.
     */
    val viewBinding get() = binding

    private val enabled = DeviceUtils.isMainlandDistribution()

    var showNewPasswordTitle = false

    var userId: String = ""
    var token: String = ""
    var updateUserAfterReset = false
    var loginAfterReset = false
    private var account: String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WxaccountFragmentResetPwdBinding.inflate(inflater)
        if (showNewPasswordTitle) {
            binding.tvTitle.setText(R.string.account_center_enterNewPassword)
        }

        binding.tvSubmit.setOnClickListener(ClickDispatcher(10, this))
        binding.ivSetPwdIcon.setOnClickListener(e_2(11, this))
        // The icon starts unselected on every newly created view.
        binding.ivSetPwdIcon.isSelected = false
        // Password input types can switch an EditText to a monospace face, and resetting it to
        // DEFAULT keeps the normal font.
        binding.etPassword.typeface = Typeface.DEFAULT
        // The keyboard's submit action clicks tvSubmit, so it runs the same dispatcher as a tap.
        binding.etPassword.setOnEditorActionListener(ImeSubmitListener(ResetPasswordEditorAction(this)))
        binding.etPassword.setHintTextColor(
            resources.getColor(
                R.color.account__gray_8C8B99_50
            )
        )
        viewModel.userData.observe(viewLifecycleOwner, AccountObserver(4, this))

        viewModel.requestState.observe(viewLifecycleOwner, SwitchObserver(6, this))
        return binding.root
    }

    override fun loadContent() {

    }

}
