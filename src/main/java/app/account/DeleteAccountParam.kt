package app.account

import ka.c

/**
 * Both fields are nullable, so either may be absent.
 */
data class DeleteAccountParam(
    @c("userId")
    val userId: String?,
    @c("password")
    val password: String?
)
