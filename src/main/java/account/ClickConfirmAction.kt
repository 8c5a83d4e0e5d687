/*
 * Fires the bind fragment's confirm button so that its own click handler runs.
 */
package account

class ClickConfirmAction(private val fragment: BindEmailFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewBinding.tvConfirm.performClick()
    }
}
