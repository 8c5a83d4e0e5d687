package app.user

/**
 * Update of a signed-in user whose cached token is still in the old "v1,..." form
 * (UserUpdateTask): the user info is requested again, which brings the current token.
 */
object LanguageCodes {
    fun update(token: String?) {
        if (!token.isNullOrEmpty()) {
            UserManager.getInstance().requestUserInfo()
        }
    }
}
