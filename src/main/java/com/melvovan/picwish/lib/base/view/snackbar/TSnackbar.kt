/*
 * Shows a text bar at the top of a parent view group and removes it after a delay. show() attaches
 * the bar's layout on the first call only and posts the removal on that same layout, so the timer
 * lives with the view it removes. The message text view gets a fixed id, so code can find it
 * inside the bar.
 */
package com.melvovan.picwish.lib.base.view.snackbar

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.melvovan.picwish.lib.base.R

/**
 * A message bar shown at the top of [parent] for [duration] (LENGTH_SHORT -1, LENGTH_LONG 0,
 * LENGTH_INDEFINITE -2, or milliseconds), then removed.
 */
class TSnackbar(private val parent: ViewGroup?) {
    /**
     * A null parent throws here, at construction, before show() is ever called.
     */
    val snackbarLayout = SnackbarLayout(parent!!.context)
    var duration = LENGTH_LONG

    init {
        // Full width, wrapped height and Gravity.TOP keep the bar a single strip at the top when
        // the parent is a FrameLayout.
        snackbarLayout.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP
        )
    }

    fun show() {
        // The parent check keeps a second show() from adding the same view again, which addView
        // rejects with IllegalStateException.
        if (snackbarLayout.parent == null) parent!!.addView(snackbarLayout)
        val millis = when (duration) {
            // Returns before posting, so an indefinite bar stays until it is removed elsewhere.
            LENGTH_INDEFINITE -> return
            LENGTH_SHORT -> 1500L
            LENGTH_LONG -> 2750L
            else -> duration.toLong()
        }
        // Example: duration 4000 queues the removal 4000 ms later; each show() call queues its own
        // removal.
        snackbarLayout.postDelayed({ parent!!.removeView(snackbarLayout) }, millis)
    }

    class SnackbarLayout(context: Context) : LinearLayout(context) {
        /**
         * The fixed id lets code look the text view up by R.id.snackbar_text.
         */
        val messageView = TextView(context).apply { id = R.id.snackbar_text }

        init {
            addView(messageView)
        }
    }

    companion object {
        const val LENGTH_INDEFINITE = -2
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0
    }
}
