package login.presenter

/**
 * The screen that deletes the account: told when the user confirms the unregister dialog.
 */
interface UnregisterPresenter {
    fun onUnregisterRequested()
}
