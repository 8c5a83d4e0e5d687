package login.presenter

/**
 * The screen that deletes the account: handed the password the user typed in the password dialog.
 */
interface PasswordPresenter {
    fun onPasswordConfirmed(password: String)
}
