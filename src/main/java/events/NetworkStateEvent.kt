package events

/** Posted on the event bus under its class name when the network comes back (true) or is lost (false). */
class NetworkStateEvent(@JvmField val available: Boolean)
