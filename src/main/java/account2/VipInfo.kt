package account2

import ka.c

/**
 * Every parameter has a default, so the class can be built with no arguments. Fields named like
 * yes/no values (isActivated, isLifetime, willExpire, isTried) are held as Int, not Boolean, so
 * test them against numbers.
 */
data class VipInfo(
    @c("allowed_device_count")
    val allowedDeviceCount: Int = 0,
    @c("begin_activated_time")
    val begin_activated_time: Int = 0,
    @c("device_id")
    val deviceId: Long = 0,
    @c("durations")
    val durations: Long = 0,
    @c("expire_time")
    val expireTime: String = "",
    @c("expired_at")
    val expiredAt: Long = 0,
    @c("has_buy_extend")
    val hasBuyExtend: Int = 0,
    @c("has_present")
    val hasPresent: Int = 0,
    @c("is_activated")
    val isActivated: Int = 0,
    @c("is_lifetime")
    val isLifetime: Int = 0,
    @c("license_type")
    val licenseType: String = "",
    @c("period_type")
    val periodType: String = "",
    @c("remain_days")
    val remainDays: Int = 0,
    @c("will_expire")
    val willExpire: Int = 0,
    @c("exist_trial")
    val existTrial: Int = 0,
    @c("status")
    val status: Int = 0,
    @c("max_devices")
    val maxDevices: Int = 0,
    @c("quota")
    val quota: Long = 0,
    @c("period")
    val period: Int = 0,
    @c("coin")
    val coin: Int = 0,
    @c("limit")
    val limit: Int = 0,
    @c("candy")
    val candy: Int = 0,
    @c("candy_expired_at")
    val candyExpiredAt: Long = 0,
    @c("remained_seconds")
    val remainedSeconds: Long = 0,
    @c("pending")
    val pending: Int = 0,
    @c("group_expired_at")
    val groupExpiredAt: Long = 0,
    @c("is_tried")
    val isTried: Int = 0
)
