/*
 * Clips an image view to a rounded rectangle whose corner radii, fill colour and outline are read
 * once from layout attributes at construction. The constructor turns the four corner radii into
 * the eight-value array that Path.addRoundRect expects and sets up two paints. onDraw rebuilds the
 * path for the current size on every draw, paints the fill and then the image inside that clip,
 * and draws the outline after the clip is lifted.
 */
package com.melvovan.picwish.lib.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.melvovan.picwish.lib.common.R

/**
 * An image view clipped to rounded corners: `radius` sets every corner, the per-corner attributes
 * override it; `fillColor` is drawn behind the image and `strokeColor`/`strokeWidth` outline it.
 */
class RoundCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Holds an x and a y radius for each corner, ordered top-left, top-right, bottom-right,
     * bottom-left, as Path.addRoundRect reads them; both values of a corner are equal, so every
     * corner is a circular arc.
     */
    private val radii = FloatArray(8)
    private val path = Path()
    private val rect = RectF()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView)
        val radius = a.getDimension(R.styleable.RoundCornerImageView_radius, 0f)
        // Each corner attribute falls back to the general radius: with radius 8dp and only
        // rightTopRadius set to 0, three corners round by 8dp and the top-right stays square.
        val corners = floatArrayOf(
            a.getDimension(R.styleable.RoundCornerImageView_leftTopRadius, radius),
            a.getDimension(R.styleable.RoundCornerImageView_rightTopRadius, radius),
            a.getDimension(R.styleable.RoundCornerImageView_rightBottomRadius, radius),
            a.getDimension(R.styleable.RoundCornerImageView_leftBottomRadius, radius)
        )
        // Corner i fills slots 2i and 2i+1, so the bottom-right corner (i = 2) writes slots 4 and
        // 5.
        corners.forEachIndexed { i, r -> radii[2 * i] = r; radii[2 * i + 1] = r }
        fillPaint.color = a.getColor(R.styleable.RoundCornerImageView_fillColor, Color.TRANSPARENT)
        strokePaint.color = a.getColor(R.styleable.RoundCornerImageView_strokeColor, Color.TRANSPARENT)
        strokePaint.strokeWidth = a.getDimension(R.styleable.RoundCornerImageView_strokeWidth, 0f)
        // Every value has already been copied into a field or paint, so the typed array can be
        // given back here.
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // The current width and height are read on each draw, so the shape follows size changes
        // without a size-change callback.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        // The save count lets restoreToCount drop the clip before the outline is drawn.
        val save = canvas.save()
        canvas.clipPath(path)
        canvas.drawPath(path, fillPaint)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        // The outline is drawn outside the clip; a zero width is skipped because Paint treats a
        // stroke width of 0 as a one-pixel hairline, not as no stroke.
        if (strokePaint.strokeWidth > 0f) canvas.drawPath(path, strokePaint)
    }
}
