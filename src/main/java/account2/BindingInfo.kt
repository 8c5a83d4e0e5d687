/*
 * Holds an account's Gson-mapped profile bindings: optional nickname, phone and email, plus its
 * linked OAuth entries.
 */
package account2

import com.google.gson.annotations.SerializedName

data class BindingInfo(
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("telephone")
    val telephone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("oauths")
    val oauths: List<OauthInfo>
)
