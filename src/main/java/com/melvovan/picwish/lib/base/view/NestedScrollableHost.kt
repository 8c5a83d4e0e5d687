/*
 * A wrapper placed around one scrollable child inside a ViewPager2 that decides, gesture by
 * gesture, whether the child or the pager handles a drag. It never intercepts touches itself. It
 * only toggles requestDisallowInterceptTouchEvent on its parent, which ViewGroup passes up through
 * the ancestors to the pager. The first child and the nearest ViewPager2 ancestor are looked up
 * again on each event.
 */
package com.melvovan.picwish.lib.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

/**
 * 可嵌套滑动的宿主容器，使ViewPager2及其子容器可以同时滚动
 */
class NestedScrollableHost : FrameLayout {

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var lastTouchX: Float = 0.0f
    private var lastTouchY: Float = 0.0f

    private val childView: View?
        get() {
            return when {
                childCount > 0 -> {
                    return getChildAt(0)
                }

                else -> {
                    null
                }
            }
        }

    @Suppress("SameParameterValue")
    private fun canScrollInDirection(direction: Float, orientation: Int): Boolean {
        // The sign is flipped because a drag in one direction scrolls content the other way. For
        // example, direction 1.0f (finger moving right or down) asks whether the child can scroll
        // by -1.
        val delta = -Math.signum(direction).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> childView?.canScrollHorizontally(delta) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> childView?.canScrollVertically(delta) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private val parentViewPager: ViewPager2?
        get() {
            var view: View? = (if (parent is View) parent else null) as? View
            while (view != null) {
                if (view is ViewPager2) {
                    return view
                }
                view = (if (view.parent is View) view.parent else null) as? View
            }
            return null
        }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parentViewPager?.let {
            val orientation = it.orientation
            // If the child cannot scroll either way along the pager's axis, the pager keeps its
            // normal control of the gesture.
            if (!canScrollInDirection(-1.0f, orientation) && !canScrollInDirection(
                    1.0f,
                    orientation
                )
            ) {
                return super.onInterceptTouchEvent(ev)
            }
            if (ev.action == MotionEvent.ACTION_DOWN) {
                lastTouchX = ev.x
                lastTouchY = ev.y
                // On touch down, the child gets first claim on the gesture until the movement
                // shows its direction.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val dx = ev.x - lastTouchX
                val dy = ev.y - lastTouchY
                val isVpHorizontal = (orientation == ViewPager2.ORIENTATION_HORIZONTAL)
                // Movement along the pager's axis is halved before comparing. Example with a
                // horizontal pager, dx 30 and dy 20: scaledDx is 15 and scaledDy is 20, so the
                // gesture counts as vertical.
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // A gesture across the pager's axis releases the lock. A gesture along the
                    // axis stays with the child only while the child can still scroll that way, so
                    // the pager takes over once the child reaches its edge.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        val parentDirection = if (isVpHorizontal) dx else dy
                        when {
                            canScrollInDirection(parentDirection, orientation) -> {
                                parent.requestDisallowInterceptTouchEvent(true)
                            }

                            else -> {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
