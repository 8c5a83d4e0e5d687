/*
 * Answer text of a stored message; unlike AnswerText, sources here is an Int.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class MessageAnswer(
    @SerializedName("text")
    val text: String,
    @SerializedName("sources")
    val sources: Int
)
