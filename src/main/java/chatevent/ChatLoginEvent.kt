package chatevent

/**
 * Posted on the event bus under its class name when a quick or third-party login ends: state 1
 * for success, -1 for an error and 0 when the user cancelled.
 */
class ChatLoginEvent(@JvmField val method: String, @JvmField val state: Int)
