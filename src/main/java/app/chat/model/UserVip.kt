/*
 * Gson reads VIP data: the same three counters as Usages, plus quota and an Int expiredAt taken as
 * sent.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class UserVip(
    @SerializedName("chat")
    val chat: Int,
    @SerializedName("expired_at")
    val expiredAt: Int,
    @SerializedName("quota")
    val quota: Int,
    @SerializedName("summarization")
    val summarization: Int,
    @SerializedName("writing")
    val writing: Int
)
