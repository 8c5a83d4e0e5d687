package app.account.model

import com.google.gson.annotations.SerializedName

/**
 * 优惠数据
 */
data class PromotionData(
    @SerializedName("countdown_switch")
    var countdownSwitch: Int,
    @SerializedName("end_time")
    var endTime: Long,
    @SerializedName("start_time")
    var startTime: Long,
    @SerializedName("image_url_back")
    var imageUrlBack: String?,
    @SerializedName("image_url_default")
    var imageUrlDefault: String?,
    @SerializedName("language")
    var language: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("pro_id")
    var proId: Int?,
    @SerializedName("Status")
    var status: Int,
    @SerializedName("subtitle")
    var subtitle: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("product_id")
    var productId: String?
)
