/*
 * Gson binds one chat reply's JSON to Answer, reading each field from its @SerializedName key and
 * nesting four sub-objects.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("answer")
    val answer: AnswerText,
    @SerializedName("conversation_id")
    val conversationId: String,
    @SerializedName("msg_id")
    val msgId: String,
    @SerializedName("tech")
    val tech: Tech,
    @SerializedName("usages")
    val usages: Usages,
    @SerializedName("user_vip")
    val userVip: UserVip
)
