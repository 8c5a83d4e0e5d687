package account

/** What follows a sign-in finished from the other-login sheet: the sheet closes. */
class OtherLoginResultCallback(private val sheet: OtherLoginSheet) : () -> Unit {
    override fun invoke() {
        sheet.dismissAllowingStateLoss()
    }
}
