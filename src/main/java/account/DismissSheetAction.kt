/*
 * Dismisses the owner sheet, allowing the call even after its state was saved.
 */
package account

class DismissSheetAction(private val owner: OtherLoginSheet) : () -> Unit {
    override fun invoke() {
        owner.dismissAllowingStateLoss()
    }
}
