/*
 * Hands out one Handler on the main looper, created on first use.
 */
package com.pelnemex.common

import android.os.Handler
import android.os.Looper

object HandlerUtil {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getMainHandler(): Handler = handler
}
