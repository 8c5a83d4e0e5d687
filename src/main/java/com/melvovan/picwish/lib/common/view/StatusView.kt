/*
 * Spacer view whose height equals the system status bar height, letting layouts reserve room
 * beneath the bar.
 */
package com.melvovan.picwish.lib.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var statusBarHeight: Int

    init {
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        // The height is zero if the resource is missing or fitsSystemWindows is set.
        statusBarHeight = if (resourceId > 0 && !fitsSystemWindows) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height ignores heightMeasureSpec, while the width follows the parent's spec.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), statusBarHeight)
    }
}
