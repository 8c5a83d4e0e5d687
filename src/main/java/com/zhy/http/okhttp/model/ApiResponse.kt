package com.zhy.http.okhttp.model

import ka.c

/**
 * Covariant in T, and message and data may be null.
 */
data class ApiResponse<out T>(
        @c(value = "status") val status: Int,
        @c(value = "message") val message: String?,
        @c(value = "data") val data: T?
)
