/*
 * Three Int counters, read from the chat, summarization and writing keys.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class Usages(
    @SerializedName("chat")
    val chat: Int,
    @SerializedName("summarization")
    val summarization: Int,
    @SerializedName("writing")
    val writing: Int
)
