package account2

import ka.c

data class BindingInfo(
    @c("nickname")
    val nickname: String?,
    @c("telephone")
    val telephone: String?,
    @c("email")
    val email: String?,
    @c("oauths")
    val oauths: List<OauthInfo>
)
