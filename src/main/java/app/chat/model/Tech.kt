/*
 * Gson fills token counts and identifiers for one reply; conversationId and msgId use the same
 * JSON keys as Answer's own, and state is a raw Int.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class Tech(
    @SerializedName("completion_tokens")
    val completionTokens: Int,
    @SerializedName("conversation_id")
    val conversationId: String,
    @SerializedName("msg_id")
    val msgId: String,
    @SerializedName("prompt_tokens")
    val promptTokens: Int,
    @SerializedName("state")
    val state: Int,
    @SerializedName("task_id")
    val taskId: String,
    @SerializedName("total_tokens")
    val totalTokens: Int
)
