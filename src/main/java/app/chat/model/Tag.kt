/*
 * Pairs a tag label with its tag_id as read from JSON.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("tag")
    val tag: String,
    @SerializedName("tag_id")
    val tagId: String
)
