/*
 * Shows the keyboard on the bind fragment's password field, which moves input there.
 */
package account

class FocusPasswordAction(private val fragment: BindEmailFragment) : () -> Unit {
    override fun invoke() {
        fragment.showKeyboard(fragment.viewBinding.etPassword)
    }
}
