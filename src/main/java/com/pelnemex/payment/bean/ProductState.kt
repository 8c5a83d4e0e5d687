/*
 * Holds one boolean read from the JSON key is_buy.
 */
package com.pelnemex.payment.bean

import com.google.gson.annotations.SerializedName

data class ProductState(@SerializedName("is_buy") val isBuy: Boolean)
