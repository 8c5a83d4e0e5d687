/*
 * Mutable holder for an AliPay data string and a transaction id, both nullable.
 */
package com.pelnemex.payment.bean

data class AliPayBean(
        var dataInfo: String? = null,
        var transaction_id: String? = ""
)
