/*
 * Gson binds one stored message, pairing the prompt string with its MessageAnswer and two Int
 * timestamps.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class Message2(
    @SerializedName("answer")
    val answer: MessageAnswer,
    @SerializedName("created_at")
    val createdAt: Int,
    @SerializedName("msg_id")
    val msgId: String,
    @SerializedName("prompt")
    val prompt: String,
    @SerializedName("updated_at")
    val updatedAt: Int
) {
    /**
     * Prints under the name Message rather than Message2, with fields in the data-class order.
     */
    override fun toString(): String =
        "Message(answer=$answer, createdAt=$createdAt, msgId=$msgId, prompt=$prompt, updatedAt=$updatedAt)"
}
