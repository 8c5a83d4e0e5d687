package app.chat.model

import com.google.gson.annotations.SerializedName

/**
 * tag and tagId repeat the pair that Tag holds, under the same keys.
 */
data class Prompt(
    @SerializedName("content")
    val content: String,
    @SerializedName("style")
    val style: Int,
    @SerializedName("tag")
    val tag: String,
    @SerializedName("tag_id")
    val tagId: String,
    @SerializedName("template_id")
    val templateId: String,
    @SerializedName("title")
    val title: String,
    // Set on this device only; the server sends no such field.
    val isFavorites: Boolean = false
)
