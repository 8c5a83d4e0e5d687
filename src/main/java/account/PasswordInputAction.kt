/*
 * A no-argument function that asks the fragment to show the keyboard for its password field.
 */
package account

class PasswordInputAction(val receiver: AccountLoginPwdFragment) : () -> kotlin.Unit {
    override fun invoke() {
        receiver.showKeyboard(receiver.viewBinding.etPassword)
    }
}
