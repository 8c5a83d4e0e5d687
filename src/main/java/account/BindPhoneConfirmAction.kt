/*
 * Callback that clicks the bind-phone confirm button, so it runs the same listener a tap would.
 */
package account

import com.dratalor.account.main.databinding.WxaccountFragmentBindPhoneBinding

class BindPhoneConfirmAction(private val binding: WxaccountFragmentBindPhoneBinding) : Function0<Unit> {
    override fun invoke() {
        binding.tvConfirm.performClick()
    }
}
