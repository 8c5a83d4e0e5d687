/*
 * Adapts a no-argument function into a click on the login button.
 */
package account

class LoginClickAction2(val receiver: AccountLoginPwdFragment): () -> kotlin.Unit {
    override fun invoke() {
        receiver.viewBinding.tvLogin.performClick()
    }
}
