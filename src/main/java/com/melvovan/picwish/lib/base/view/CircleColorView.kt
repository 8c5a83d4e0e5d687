/*
 * Draws a filled circle centered in the view with a border ring whose color depends on the checked
 * attribute. Colors, border width and checked state come from XML attributes, and only the fill
 * color can change later, through setSolidColor.
 */
package com.melvovan.picwish.lib.base.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.melvovan.picwish.lib.base.R
import kotlin.math.min

class CircleColorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Lazy so the Paint is built at first draw, after init has assigned borderWidth. Built
     * eagerly, it would read the field before assignment and get 0.
     */
    private val paintLazy = lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        strokeWidth = borderWidth
    } }
    private val paint get() = paintLazy.value

    private var borderWidth: Float
    private var solidColor: Int
    private var uncheckedBorderColor: Int
    private var checkedBorderColor: Int
    private var checked: Boolean

    init {
        // 读取属性
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleColorView)
        solidColor =
            a.getColor(R.styleable.CircleColorView_circleSolidColor, Color.BLACK)
        uncheckedBorderColor = a.getColor(
            R.styleable.CircleColorView_circleBorderColor,
            ContextCompat.getColor(context, R.color.colorDFDFE0)
        )
        checkedBorderColor = a.getColor(
            R.styleable.CircleColorView_circleBorderCheckedColor,
            ContextCompat.getColor(context, R.color.colorPrimary)
        )
        borderWidth =
            a.getDimension(
                R.styleable.CircleColorView_circleBorderWidth,
                Resources.getSystem().displayMetrics.density * 1.6f + 0.5f
            )
        checked = a.getBoolean(R.styleable.CircleColorView_circleChecked, false)
        a.recycle()
    }

    /**
     * 设置填充颜色
     *
     * @param color
     */
    fun setSolidColor(@ColorInt color: Int) {
        solidColor = color
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.color = solidColor
        // Subtracting half the stroke keeps the ring inside the bounds: a 48 x 40 view with a 4 px
        // border gets a radius of 20 - 2 = 18.
        val radius = min(width * 0.5f, height * 0.5f) - borderWidth / 2
        canvas.drawCircle(
            width * 0.5f, height * 0.5f, radius, paint
        )
        paint.style = Paint.Style.STROKE
        paint.color = if (checked) checkedBorderColor else uncheckedBorderColor
        canvas.drawCircle(
            width * 0.5f, height * 0.5f, radius, paint
        )
    }
}
