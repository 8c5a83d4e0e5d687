/*
 * Carries WeChat Pay parameters: app, partner and prepay IDs, timestamp, nonce, package and
 * signature fields.
 */
package com.pelnemex.payment.bean

/**
 * Only transaction_id is a var, so it can be set after construction.
 */
data class WechatPayBean(
    val app_id: String? = null,
    val timestamp: String? = null,
    val nonce_str: String? = null,
    val `package`: String? = null,
    val sign: String? = null,
    val sign_type: String? = null,
    val partner_id: String? = null,
    val prepay_id: String? = null,
    var transaction_id: String? = ""
)
