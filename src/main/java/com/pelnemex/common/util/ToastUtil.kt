package com.pelnemex.common.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows short Toasts on the main thread, whatever thread calls.
 */
object ToastUtil {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(context: Context?, resId: Int) {
        if (context == null) return
        show(context, context.getString(resId))
    }

    @JvmStatic
    fun show(context: Context?, text: CharSequence?) {
        if (context == null || text.isNullOrEmpty()) return
        val appContext = context.applicationContext ?: context
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Like [show], but a missing resource or a failing Toast is swallowed.
     */
    @JvmStatic
    fun showSafe(context: Context?, resId: Int) {
        try {
            show(context, resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
