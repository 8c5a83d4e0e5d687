package callbacks

/**
 * Single-method listener told when the user confirms quitting.
 */
interface QuitListener { fun onQuit() }
