package com.pelnemex.payment.bean

import ka.c

/**
 * isBuy has no default, so every construction must supply it.
 */
data class ProductState(@c("is_buy") val isBuy: Boolean)
