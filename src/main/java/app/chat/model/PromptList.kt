/*
 * One Gson-read page of Prompt items, with the page and total counts.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class PromptList(
    @SerializedName("items")
    val items: List<Prompt>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("total")
    val total: Int
)
