package account2

import ka.c

/**
 * oauthId is the only non-nullable field; every other field may be null.
 */
data class OauthInfo(
    @c("state")
    val state: Int?,

    @c("nickname")
    val nickname: String?,

    @c("oauth_id")
    val oauthId: Int,

    @c("provider")
    val provider: String?
)
