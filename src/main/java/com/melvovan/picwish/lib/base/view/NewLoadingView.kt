/*
 * A spinner that draws indicatorNum rounded bars in a ring around the view's center and cycles
 * their colors. Sizes, count, start offset, duration and the color array come from styled
 * attributes in init. onMeasure sizes the view to fit the ring. A ValueAnimator created on attach
 * steps currentNum and redraws, and detach cancels and drops it.
 */
package com.melvovan.picwish.lib.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.melvovan.picwish.lib.base.R
import kotlin.math.min

/**
 * Converts a dp value to pixels in the requested numeric type.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> dpValue(value: Int): T {
    // The added 0.5 rounds when the result is truncated to Int. Example at density 2.75 and value
    // 4: the result is 11.5, which becomes 11 as an Int, while a Float result keeps 11.5. Types
    // other than Int and Float throw.
    val px = Resources.getSystem().displayMetrics.density * value + 0.5f
    return when (T::class) {
        Int::class -> px.toInt() as T
        Float::class -> px as T
        else -> throw IllegalStateException("Type not support.")
    }
}

class NewLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    companion object {
        private const val DEFAULT_LOADING_INDICATOR_NUM = 8
        private const val DEFAULT_START_NUM = 0
        private const val DEFAULT_DURATION = 500
        private val DEFAULT_INDICATOR_WIDTH: Float
            get() = dpValue(4)
        private val DEFAULT_INDICATOR_HEIGHT: Float
            get() = dpValue(8)
        private val DEFAULT_RADIUS: Float
            get() = dpValue(8)
    }

    private val indicatorColors = mutableListOf<Int>()
    private var indicatorWidth: Float = 0f
    private var indicatorHeight: Float = 0f
    private var radius: Float = 0f
    private var indicatorNum: Int = 0
    private var currentNum: Int = 0
    private val arcRect: RectF = RectF()
    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            strokeWidth = dpValue(2)
        }
    }
    private var animator: ValueAnimator? = null
    private var duration: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The bars reach indicatorHeight plus radius from the center, so this is the ring's
        // diameter, and both axes use it. With the 8dp defaults at density 2, each term is 16.5,
        // which gives 66px.
        val contentW = (indicatorHeight * 2 + radius * 2).toInt()
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val wSize = MeasureSpec.getSize(widthMeasureSpec)
        val w = when (wMode) {
            MeasureSpec.EXACTLY -> {
                wSize
            }

            MeasureSpec.AT_MOST -> {
                min(wSize, contentW)
            }

            else -> {
                contentW
            }
        }
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)
        val h = when (hMode) {
            MeasureSpec.EXACTLY -> {
                hSize
            }

            MeasureSpec.AT_MOST -> {
                min(hSize, contentW)
            }

            else -> {
                contentW
            }
        }
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.translate(width * 0.5f, height * 0.5f)
        val angle = 360f / indicatorNum
        for (i in 0 until indicatorNum) {
            canvas.save()
            canvas.rotate(-angle * i)
            // Each bar spans from radius to radius plus indicatorHeight above the center before
            // the rotation places it. A corner radius of half the width rounds both ends.
            arcRect[-indicatorWidth / 2, -(indicatorHeight + radius), indicatorWidth / 2] = -radius
            // Shifting by currentNum moves the colors around the ring as the animator advances.
            // indicatorColors needs at least indicatorNum entries for these indices.
            val colorIndex = (currentNum + i) % indicatorNum
            val color = indicatorColors[colorIndex]
            paint.color = color
            canvas.drawRoundRect(arcRect, indicatorWidth / 2, indicatorWidth / 2, paint)
            canvas.restore()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animator?.isStarted != true) {
            if (animator == null) {
                // Values run from 0 to indicatorNum over duration milliseconds and repeat forever.
                // The final value, indicatorNum, gives the same colors as 0 under the modulo.
                animator = ValueAnimator.ofInt(DEFAULT_START_NUM, indicatorNum).apply {
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    duration = this@NewLoadingView.duration.toLong()
                    addUpdateListener {
                        currentNum = it.animatedValue as Int
                        invalidate()
                    }
                }
            }
            animator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        // Set to null so the next attach builds a new animator from the current settings.
        animator = null
    }

    init {
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.NewLoadingView)
        indicatorWidth = attrArray.getDimension(R.styleable.NewLoadingView_loadingIndicatorWidth, DEFAULT_INDICATOR_WIDTH)
        indicatorHeight = attrArray.getDimension(R.styleable.NewLoadingView_loadingIndicatorHeight, DEFAULT_INDICATOR_HEIGHT)
        radius = attrArray.getDimension(R.styleable.NewLoadingView_loadingRadius, DEFAULT_RADIUS)
        indicatorNum = attrArray.getInt(R.styleable.NewLoadingView_loadingIndicatorNum, DEFAULT_LOADING_INDICATOR_NUM)
        currentNum = attrArray.getInt(R.styleable.NewLoadingView_loadingCurrentNum, DEFAULT_START_NUM)
        duration = attrArray.getInt(R.styleable.NewLoadingView_loadingIndicatorDuration, DEFAULT_DURATION)
        // Without the attribute, the built-in color array is used. A resolved id of 0 leaves the
        // color list empty.
        val colorId = attrArray.getResourceId(R.styleable.NewLoadingView_loadingIndicatorColors, R.array.indicator_colors)
        if (colorId != 0) {
            val colorArray = attrArray.resources.getIntArray(colorId)
            colorArray.forEach { indicatorColors.add(it) }
        }
        attrArray.recycle()
    }
}
