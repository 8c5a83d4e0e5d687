/*
 * Describes one linked OAuth login as Gson reads it; only oauthId, from "oauth_id", is
 * non-nullable.
 */
package account2

import com.google.gson.annotations.SerializedName

data class OauthInfo(
    @SerializedName("state")
    val state: Int?,

    @SerializedName("nickname")
    val nickname: String?,

    @SerializedName("oauth_id")
    val oauthId: Int,

    @SerializedName("provider")
    val provider: String?
)
