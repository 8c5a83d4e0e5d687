/*
 * Callback that asks the bind-phone fragment to show the keyboard on the captcha field.
 */
package account

import android.widget.EditText
import com.dratalor.account.main.databinding.WxaccountFragmentBindPhoneBinding

class BindPhoneCaptchaAction(
    private val fragment: BindPhoneFragment,
    private val binding: WxaccountFragmentBindPhoneBinding
) : Function0<Unit> {
    override fun invoke() {
        fragment.showKeyboard(binding.etCaptcha)
    }

}
