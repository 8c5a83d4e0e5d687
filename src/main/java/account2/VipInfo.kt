/*
 * Carries a membership record that Gson maps from snake_case JSON keys into one flat data class.
 * Every field has a default, so Kotlin also emits a no-argument constructor on the JVM, and keys
 * missing from the JSON can stay at 0 or an empty string.
 */
package account2

import com.google.gson.annotations.SerializedName

/**
 * Yes/no style values such as isActivated, isLifetime and willExpire are kept as Int. Time-related
 * values come as Int, Long or String (expireTime), so callers must check each field's type before
 * comparing or combining them.
 */
data class VipInfo(
    @SerializedName("allowed_device_count")
    val allowedDeviceCount: Int = 0,
    @SerializedName("begin_activated_time")
    val begin_activated_time: Int = 0,
    @SerializedName("device_id")
    val deviceId: Long = 0,
    @SerializedName("durations")
    val durations: Long = 0,
    @SerializedName("expire_time")
    val expireTime: String = "",
    @SerializedName("expired_at")
    val expiredAt: Long = 0,
    @SerializedName("has_buy_extend")
    val hasBuyExtend: Int = 0,
    @SerializedName("has_present")
    val hasPresent: Int = 0,
    @SerializedName("is_activated")
    val isActivated: Int = 0,
    @SerializedName("is_lifetime")
    val isLifetime: Int = 0,
    @SerializedName("license_type")
    val licenseType: String = "",
    @SerializedName("period_type")
    val periodType: String = "",
    @SerializedName("remain_days")
    val remainDays: Int = 0,
    @SerializedName("will_expire")
    val willExpire: Int = 0,
    @SerializedName("exist_trial")
    val existTrial: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("max_devices")
    val maxDevices: Int = 0,
    @SerializedName("quota")
    val quota: Long = 0,
    @SerializedName("period")
    val period: Int = 0,
    @SerializedName("coin")
    val coin: Int = 0,
    @SerializedName("limit")
    val limit: Int = 0,
    @SerializedName("candy")
    val candy: Int = 0,
    @SerializedName("candy_expired_at")
    val candyExpiredAt: Long = 0,
    @SerializedName("remained_seconds")
    val remainedSeconds: Long = 0,
    @SerializedName("pending")
    val pending: Int = 0,
    @SerializedName("group_expired_at")
    val groupExpiredAt: Long = 0,
    @SerializedName("is_tried")
    val isTried: Int = 0
)
