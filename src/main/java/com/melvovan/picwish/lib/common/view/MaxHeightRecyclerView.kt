/*
 * Caps a RecyclerView's height by rewriting the height measure spec before the normal measure
 * pass. The cap is read once from the view's attributes at construction; each onMeasure then
 * replaces the parent's spec with an AT_MOST spec whenever the parent allows more than the cap or
 * sets no bound at all.
 */
package com.melvovan.picwish.lib.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.picwish.lib.common.R

/**
 * A RecyclerView whose measured height never exceeds the `maxHeight` attribute (0: no limit).
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val maxHeight: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, 0)
        // The TypedArray is returned for reuse here, so it must not be read after this line.
        a.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // UNSPECIFIED carries no usable size, so it must be capped even though its size part may
        // be 0.
        val unlimited = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED
        // Example with maxHeight 300: EXACTLY 500 becomes AT_MOST 300, UNSPECIFIED becomes AT_MOST
        // 300, and EXACTLY 200 is kept, so a smaller exact height is still honored.
        val spec = if (maxHeight > 0 && (unlimited || MeasureSpec.getSize(heightSpec) > maxHeight)) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, spec)
    }
}
