/*
 * Holds an order's transaction and user info, both optional and null by default.
 */
package com.pelnemex.payment.bean

data class OrderBean(
    val transaction: Transaction? = null,
    val user_info: UserInfo? = null
)
