package app.account.event

/**
 * Posted on the event bus under its class name when the signed-in account changes as a whole,
 * for example after the account is deleted; it carries nothing.
 */
class AccountInfoEvent
