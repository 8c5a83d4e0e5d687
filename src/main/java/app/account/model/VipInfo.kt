/*
 * Membership and balance state parsed by Gson. Every property has a default, so keys absent from
 * the JSON read as zero or empty, and the class gets a no-argument constructor.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

/**
 * Only candy and quota are vars; the rest stay read-only after parsing. licenseType, periodType
 * and remainedSeconds are nullable, so an explicit JSON null reaches callers despite their
 * defaults.
 */
data class VipInfo(
    /**
     * 兑换券数量
     */
    @SerializedName("candy")
    var candy: Int = 0,
    /**
     * 兑换券过期时间
     */
    @SerializedName("candy_expired_at")
    val candyExpiredAt: Long = 0,
    /**
     * 金币数
     */
    @SerializedName("coin")
    val coin: Int = 0,
    /**
     * vip过期时间
     */
    @SerializedName("expired_at")
    val expiredAt: Long = 0,
    /**
     * 组内vip过期时间
     */
    @SerializedName("group_expired_at")
    val groupExpiredAt: Long = 0,
    /**
     * 是否试用过
     */
    @SerializedName("is_tried")
    val isTried: Int = 0,
    /**
     * 授权类型
     */
    @SerializedName("license_type")
    val licenseType: String? = "",
    /**
     * 配额限制
     */
    @SerializedName("limit")
    val limit: Int = 0,
    /**
     * 最大设备数
     */
    @SerializedName("max_devices")
    val maxDevices: Int = 0,
    /**
     * 待领取的免费时长
     */
    @SerializedName("pending")
    val pending: Int = 0,
    /**
     * 周期类型
     */
    @SerializedName("period_type")
    val periodType: String? = "",
    /**
     *配额
     */
    @SerializedName("quota")
    var quota: Int = 0,
    /**
     * 剩余秒数
     */
    @SerializedName("remained_seconds")
    val remainedSeconds: Int? = 0,
    /**
     * 用户会员状态
     */
    @SerializedName("status")
    val status: Int = 0
)
