/*
 * A function object that simulates a tap on the binding's login button, so it runs whatever click
 * listener that button has.
 */
package account

import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginLessPwdCnBinding

class LoginClickAction3(private val binding: WxaccountLayoutAccountLoginLessPwdCnBinding): () -> Unit {
    override fun invoke() {
        //click login
        binding.tvLogin.performClick()
    }
}
