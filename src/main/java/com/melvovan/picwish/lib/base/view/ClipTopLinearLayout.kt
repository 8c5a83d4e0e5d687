/*
 * A linear layout that paints a white, shadowed background shape with rounded top corners and
 * square bottom corners, then clips its drawing to that shape. The path is rebuilt on every size
 * change, and the shadow paint takes its color, radius and offsets from XML attributes on first
 * use.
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

class ClipTopLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private var clipRadius: Float = Resources.getSystem().displayMetrics.density * 22 + 0.5f

    /**
     * Lazy because the shadow fields below are assigned in init, after this declaration. The paint
     * is created on first draw, once they hold their attribute values.
     */
    private val shadowPaintLazy = lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        color = Color.WHITE
        setShadowLayer(
            shadowRadius,
            shadowOffsetX,
            shadowOffsetY,
            shadowColor
        )
    } }
    private val shadowPaint get() = shadowPaintLazy.value
    private var shadowColor: Int
    private var shadowRadius: Float
    private var shadowOffsetX: Float
    private var shadowOffsetY: Float

    init {
        // ViewGroups skip onDraw unless this flag is cleared, so without it neither the shape nor
        // the clip would be applied.
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(attrs, R.styleable.ClipTopLinearLayout)
        clipRadius =
            a.getDimension(
                R.styleable.ClipTopLinearLayout_clipRadius,
                Resources.getSystem().displayMetrics.density * 22 + 0.5f
            )
        shadowColor = a.getColor(
            R.styleable.ClipTopLinearLayout_clipShadowColor,
            ContextCompat.getColor(context, R.color.color0F8C8B99)
        )
        shadowRadius = a.getDimension(
            R.styleable.ClipTopLinearLayout_clipShadowRadius,
            Resources.getSystem().displayMetrics.density * 10 + 0.5f
        )
        shadowOffsetX = a.getDimension(R.styleable.ClipTopLinearLayout_clipShadowOffsetX, 0f)
        shadowOffsetY = a.getDimension(R.styleable.ClipTopLinearLayout_clipShadowOffsetY, 0f)
        a.recycle()
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        if (clipRadius == 0f) {
            clipPath.moveTo(0f, h.toFloat())
            clipPath.lineTo(0f, 0f)
            clipPath.lineTo(w.toFloat(), 0f)
            clipPath.lineTo(w.toFloat(), h.toFloat())
            clipPath.close()
        } else {
            clipPath.moveTo(0f, h.toFloat())
            clipPath.lineTo(0f, clipRadius)
            // Each corner is a quadratic curve with its control point at the corner. For w 300 and
            // radius 60, the top edge runs from (60, 0) to (240, 0).
            clipPath.quadTo(0f, 0f, clipRadius, 0f)
            clipPath.lineTo(w - clipRadius, 0f)
            clipPath.quadTo(w.toFloat(), 0f, w.toFloat(), clipRadius)
            clipPath.lineTo(w.toFloat(), h.toFloat())
            clipPath.close()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas?.drawPath(this.clipPath, shadowPaint)
        // The clip stays on the canvas, so children drawn after onDraw are cut to the rounded top.
        canvas?.clipPath(clipPath)
    }
}
