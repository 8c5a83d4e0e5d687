/*
 * Draws a white rounded shape with a soft shadow behind the layout's children. onSizeChanged
 * rebuilds the outline path from the current size and the four corner radii. onDraw fills that
 * path with the shadow paint and then clips the canvas to it. Colors and radii come from XML
 * attributes, with density-scaled defaults.
 */
package com.melvovan.picwish.lib.common.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.melvovan.picwish.lib.common.R

class ShadowLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val shadowPath = Path()

    /**
     * Lazy, so it is built on the first draw, after init has assigned shadowRadius and
     * shadowColor.
     */
    private val shadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = Color.WHITE
            setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
        }
    }

    private var shadowColor: Int
    private var shadowRadius: Float
    private var topLeftRadius: Float
    private var topRightRadius: Float
    private var bottomLeftRadius: Float
    private var bottomRightRadius: Float

    init {
        // Default sizes are given in dp and converted to px
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowLinearLayout)
        shadowColor = ta.getColor(
            R.styleable.ShadowLinearLayout_slShadowColor,
            Color.parseColor("#7F8C8B99")
        )
        // Each default is dp times density plus 0.5; at density 2 the shadow radius becomes 30.5
        // px and each corner 20.5 px.
        shadowRadius =
            ta.getDimension(R.styleable.ShadowLinearLayout_slShadowRadius, Resources.getSystem().displayMetrics.density * 15 + 0.5f)
        topLeftRadius =
            ta.getDimension(R.styleable.ShadowLinearLayout_slTopLeftRadius, Resources.getSystem().displayMetrics.density * 10 + 0.5f)
        topRightRadius =
            ta.getDimension(R.styleable.ShadowLinearLayout_slTopRightRadius, Resources.getSystem().displayMetrics.density * 10 + 0.5f)
        bottomLeftRadius =
            ta.getDimension(R.styleable.ShadowLinearLayout_slBottomLeftRadius, Resources.getSystem().displayMetrics.density * 10 + 0.5f)
        bottomRightRadius =
            ta.getDimension(R.styleable.ShadowLinearLayout_slBottomRightRadius, Resources.getSystem().displayMetrics.density * 10 + 0.5f)
        ta.recycle()

        // A layout skips onDraw unless this is cleared, so otherwise neither the shape nor the
        // shadow would appear.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        canvas?.drawPath(shadowPath, shadowPaint)
        // The clip is applied after the fill, so drawing done later on this canvas, such as the
        // children, stays inside the rounded outline.
        canvas?.clipPath(shadowPath)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shadowPath.run {
            reset()

            moveTo(0f, topLeftRadius)
            // Each corner is a quadratic curve with its control point at the box corner, not a
            // circular arc; with w = 200 and a 20 px radius, the straight top edge runs from x 20
            // to x 180.
            quadTo(0f, 0f, topLeftRadius, 0f)

            lineTo(w.toFloat() - topRightRadius, 0f)
            quadTo(w.toFloat(), 0f, w.toFloat(), topRightRadius)

            lineTo(w.toFloat(), h.toFloat() - bottomRightRadius)
            quadTo(w.toFloat(), h.toFloat(), w.toFloat() - bottomRightRadius, h.toFloat())

            lineTo(bottomLeftRadius, h.toFloat())
            quadTo(0f, h.toFloat(), 0f, h.toFloat() - bottomLeftRadius)

            close()
        }
    }
}
