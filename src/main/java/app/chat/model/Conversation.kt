/*
 * Gson fills one conversation entry; title is the only var, so it alone can change after parsing,
 * while both timestamps stay Int.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class Conversation(
    @SerializedName("conversation_id")
    val conversationId: String,
    @SerializedName("created_at")
    val createdAt: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("last_message")
    val lastMessage: String,
    @SerializedName("updated_at")
    val updatedAt: Int
)
