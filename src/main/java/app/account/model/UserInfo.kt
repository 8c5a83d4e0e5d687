/*
 * Login result mapped by Gson: the API token, a private device id and the nested profile, which
 * may be null.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
    /**
     * api token
     */
    @SerializedName("api_token")
    var apiToken: String,

    /**
     * 设备id
     */
    @SerializedName("device_id")
    private var deviceId: String? = null,

    /**
     * 用户基本信息
     */
    @SerializedName("user")
    var user: User?
) {
    override fun toString(): String {
        // The nested part comes from User.toString.
        return "UserInfo(apiToken='$apiToken', deviceId=$deviceId, user=$user)"
    }
}
