/*
 * Pager that ignores all user touch, so pages change only through code, and it animates those
 * changes over a fixed duration. The init block swaps the pager's private scroller through
 * reflection. If that swap fails, the exception is printed and the stock scroller stays.
 */
package com.melvovan.picwish.lib.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        // Replace the pager's internal scroller with one using a fixed duration
        try {
            val scroller = ViewPager::class.java.getDeclaredField("mScroller").apply {
                isAccessible = true
            }
            scroller.set(this, FixedDurationScroller(context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Returning false from both touch handlers lets touches pass on to children or parents
        // without ever dragging the pager.
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    class FixedDurationScroller(context: Context) : Scroller(
        context,
        DecelerateInterpolator()
    ) {

        override fun startScroll(
            startX: Int,
            startY: Int,
            dx: Int,
            dy: Int,
            duration: Int
        ) {
            // The requested duration is dropped, so every page scroll takes 350 ms whatever its
            // distance.
            super.startScroll(startX, startY, dx, dy, DEFAULT_SCROLL_DURATION)
        }

        companion object {
            private const val DEFAULT_SCROLL_DURATION = 350
        }
    }
}
