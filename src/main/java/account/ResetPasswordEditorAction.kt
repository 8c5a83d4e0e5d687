/*
 * Callback that clicks the reset fragment's submit button, as a tap would.
 */
package account

class ResetPasswordEditorAction(private val fragment: ResetPasswordFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.tvSubmit.performClick()
    }
}
