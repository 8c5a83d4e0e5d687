/*
 * Gson-serialized pair of nullable user id and password, under fixed JSON keys.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class DeleteAccountParam(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("password")
    val password: String?
)
