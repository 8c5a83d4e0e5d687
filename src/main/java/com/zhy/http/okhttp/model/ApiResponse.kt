/*
 * Models a JSON response envelope whose status, message and data fields Gson maps by name.
 */
package com.zhy.http.okhttp.model

import com.google.gson.annotations.SerializedName

/**
 * Message and data are nullable, so either may be null after deserialization.
 */
data class ApiResponse<out T>(
        @SerializedName(value = "status") val status: Int,
        @SerializedName(value = "message") val message: String?,
        @SerializedName(value = "data") val data: T?
)
