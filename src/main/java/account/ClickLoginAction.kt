/*
 * performClick runs the login button's registered listener, so callers reuse its handling.
 */
package account

class ClickLoginAction(private val owner: PasswordLoginFragment) : () -> Unit {
    override fun invoke() {
        owner.viewBinding.tvLogin.performClick()
    }
}
