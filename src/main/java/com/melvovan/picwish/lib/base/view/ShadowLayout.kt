/*
 * LinearLayoutCompat that paints a white shape with a drop shadow behind its children, then clips
 * to that shape. init reads the four corner radii and the shadow colour, radius and offsets from
 * styled attributes. onSizeChanged rebuilds shadowPath clockwise from the top-left corner for the
 * new size, and onDraw fills it with shadowPaint before applying it as a clip. A corner radius of
 * 0 gives a square corner; other corners are quadratic curves whose control point is the corner
 * itself.
 */
package com.melvovan.picwish.lib.base.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.melvovan.picwish.lib.base.R

class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Outline shared by drawing and clipping; it is empty until the first onSizeChanged.
     */
    private val shadowPath = Path()
    /**
     * Lazy so the colour and shadow values are read on first draw, after init has set them from
     * the attributes.
     */
    private val shadowPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = backgroundColor
            setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor)
        }
    }

    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f
    private var shadowColor = 0
    private var backgroundColor = 0
    private var shadowRadius = 0f
    private var shadowOffsetX = 0f
    private var shadowOffsetY = 0f

    init {
        // ViewGroups skip onDraw by default; without this call neither the shadow nor the clip
        // would be applied.
        setWillNotDraw(false)
        context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout).apply {
            topLeftRadius = getDimension(R.styleable.ShadowLayout_shadowTopLeftRadius, 0f)
            topRightRadius = getDimension(R.styleable.ShadowLayout_shadowTopRightRadius, 0f)
            bottomLeftRadius = getDimension(R.styleable.ShadowLayout_shadowBottomLeftRadius, 0f)
            bottomRightRadius = getDimension(R.styleable.ShadowLayout_shadowBottomRightRadius, 0f)
            shadowColor =
                getColor(
                    R.styleable.ShadowLayout_shadowColorValue,
                    ContextCompat.getColor(context, R.color.color0F8C8B99)
                )
            // The fill colour is fixed to white and is not read from an attribute.
            backgroundColor =
                Color.WHITE
            shadowRadius = getDimension(
                R.styleable.ShadowLayout_shadowRadius,
                Resources.getSystem().displayMetrics.density * 10 + 0.5f
            )
            shadowOffsetX = getDimension(R.styleable.ShadowLayout_shadowOffsetX, 0f)
            shadowOffsetY = getDimension(R.styleable.ShadowLayout_shadowOffsetY, 0f)
        }.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Forces full opacity before every fill.
        shadowPaint.alpha = 255
        canvas?.drawPath(shadowPath, shadowPaint)
        // No save or restore surrounds this clip, so it stays on the canvas after onDraw.
        canvas?.clipPath(shadowPath)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        shadowPath.reset()
        if (topLeftRadius == 0f) {
            shadowPath.moveTo(0f, 0f)
        } else {
            shadowPath.moveTo(0f, topLeftRadius)
            // The quadratic curve runs from a radius down the left edge to a radius along the top
            // edge, with the corner point as its control, giving a rounded rather than circular
            // corner.
            shadowPath.quadTo(0f, 0f, topLeftRadius, 0f)
        }
        if (topRightRadius == 0f) {
            shadowPath.lineTo(width.toFloat(), 0f)
        } else {
            shadowPath.lineTo(width - topRightRadius, 0f)
            shadowPath.quadTo(width.toFloat(), 0f, width.toFloat(), topRightRadius)
        }
        if (bottomRightRadius == 0f) {
            shadowPath.lineTo(width.toFloat(), height.toFloat())
        } else {
            shadowPath.lineTo(width.toFloat(), height - bottomRightRadius)
            shadowPath.quadTo(
                width.toFloat(),
                height.toFloat(),
                width - bottomRightRadius,
                height.toFloat()
            )
        }

        if (bottomLeftRadius == 0f) {
            shadowPath.lineTo(0f, height.toFloat())
        } else {
            shadowPath.lineTo(bottomLeftRadius, height.toFloat())
            shadowPath.quadTo(0f, height.toFloat(), 0f, height - bottomLeftRadius)
        }

        shadowPath.close()
    }
}
