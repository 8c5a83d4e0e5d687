package com.pelnemex.account.bean

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The data of an anonymous login: the guest token, the device id and the user, kept as JSON so
 * that it can be re-read in full as the app's UserInfo.
 */
data class AnonUser(
    @SerializedName("api_token") val apiToken: String?,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("user") val user: JsonObject?
)
