package app.chat.model

/**
 * Posted on the event bus under its class name once the user's pending chat may go on: success is
 * true after a login that succeeded.
 */
class ChatSendResult(@JvmField val success: Boolean)
