/*
 * Callback that clicks the safety-verify button, so the keyboard action matches tapping Verify.
 */
package account

import com.dratalor.account.main.databinding.WxaccountFragmentSafetyVerifyBinding

class SafetyVerifyAction(private val binding: WxaccountFragmentSafetyVerifyBinding) : Function0<Unit> {
    override fun invoke() {
        binding.tvVerify.performClick()
    }

}
