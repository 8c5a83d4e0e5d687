/*
 * Gson reads one page of conversations: the items, the page number, and total as sent.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class ConversationList(
    @SerializedName("items")
    val items: List<Conversation>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("total")
    val total: Int
)
