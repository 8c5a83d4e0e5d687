/*
 * Holds user and device identifiers with email and telephone, all nullable strings.
 */
package com.pelnemex.payment.bean

data class UserInfo(
    val user_id: String? = "",
    val device_id: String? = "",
    val email: String? = "",
    val telephone: String? = ""
)
