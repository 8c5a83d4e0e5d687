package callback

/**
 * What the caller of a sign-in flow hears: success or failure of the login, and, with empty
 * defaults, that the flow was reset before a new page opens or that its first page went away.
 */
interface LoginCallback {
    fun onSuccess()

    fun onFailure()

    fun reset() {}

    fun dismiss() {}
}
