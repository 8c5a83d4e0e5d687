/*
 * Gson reads one page of Message2 items, with page and total taken from the JSON unchanged.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class MessageList(
    @SerializedName("items")
    val items: List<Message2>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("total")
    val total: Int
)
