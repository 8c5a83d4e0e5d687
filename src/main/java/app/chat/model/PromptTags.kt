/*
 * One Gson-read page of Tag entries, with page and total counts.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class PromptTags(
    @SerializedName("items")
    val items: List<Tag>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("total")
    val total: Int
)
