/*
 * Holds the reply text and sources read from JSON; toString replaces the data-class form and
 * labels its output AnswerX.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class AnswerText(
    @SerializedName("text")
    val text: String,
    @SerializedName("sources")
    val sources: String
) {
    override fun toString(): String = "AnswerX(text=$text, sources=$sources)"
}
