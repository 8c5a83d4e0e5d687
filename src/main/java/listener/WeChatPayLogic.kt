package listener

/**
 * Told of the user's actions on the one-key login page: the action kind, a code and a message
 * (for an opened protocol page, its name and the carrier).
 */
fun interface WeChatPayLogic {
    fun onAction(action: Int, code: Int, message: String)
}
