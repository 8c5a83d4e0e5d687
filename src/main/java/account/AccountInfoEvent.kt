package account

/**
 * Posted on the event bus when the signed-in account changes (deleted, signed out, edited), so
 * open screens refresh what they show of it.
 */
class AccountInfoEvent
