/*
 * Bundles a transaction, an optional discount and a payment URL string.
 */
package com.pelnemex.payment.bean

data class TransactionBean(
    val transaction: Transaction? = null,
    val discount: Discount? = null,
    val pay_url: String? = ""
)
