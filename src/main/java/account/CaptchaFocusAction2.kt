/*
 * A function object that, when invoked, has the given LoginFragment show the keyboard for the
 * binding's captcha field.
 */
package account

import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginLessPwdCnBinding

class CaptchaFocusAction2(private val fragment: LoginFragment, private val binding: WxaccountLayoutAccountLoginLessPwdCnBinding):() -> Unit{
    override fun invoke() {
        fragment.showKeyboard(binding.etCaptcha)
    }
}
