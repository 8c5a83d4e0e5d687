/*
 * Calls the owner fragment's showKeyboard with its own password field as target.
 */
package account

class FocusPasswordAction2(private val owner: PasswordLoginFragment) : () -> Unit {
    override fun invoke() {
        owner.showKeyboard(owner.viewBinding.etPassword)
    }
}
