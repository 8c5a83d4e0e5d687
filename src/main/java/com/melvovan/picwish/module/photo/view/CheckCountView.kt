/*
 * Draws a round selection badge. When the count is positive it shows a filled circle with a border
 * and the number centered inside; otherwise it shows a translucent solid circle with the same
 * border. Colors, padding, border width and text size are read once in init. onMeasure sizes the
 * view from those values and the bounds of the digit "1", and onDraw fits the circle into the
 * smaller of width and height. setCountNum changes what is drawn and asks for a redraw.
 */
package com.melvovan.picwish.module.photo.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.melvovan.picwish.module.photo.R
import kotlin.math.max
import kotlin.math.min

class CheckCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    private var horizontalPadding = 0f
    private var verticalPadding = 0f

    private var borderColor = -1
    private var solidColor = -1
    private var backgroundColor = -1

    private var borderWidth = 0f

    private var textSize = 0f
    private var textColor = -1

    private var countNum = 0

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.isDither = true
        }
    }

    /**
     * Built lazily, so it takes textColor and textSize on first use, which comes after init has
     * set them. Later changes to those fields don't reach it.
     */
    private val textPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.isDither = true
            this.color = textColor
            this.textSize = this@CheckCountView.textSize
            this.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }

    private val textBounds = Rect()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CheckCountView)
        // Defaults are dp values converted to px with the system density
        horizontalPadding =
            a.getDimension(
                R.styleable.CheckCountView_cc_horizontal_padding,
                Resources.getSystem().displayMetrics.density * 4 + 0.5f
            )
        verticalPadding =
            a.getDimension(
                R.styleable.CheckCountView_cc_vertical_padding,
                Resources.getSystem().displayMetrics.density * 5 + 0.5f
            )

        // -0x1 is the int for opaque white, used as the default for both the border and the text.
        borderColor =
            a.getColor(R.styleable.CheckCountView_cc_border_color, -0x1)
        solidColor =
            a.getColor(R.styleable.CheckCountView_cc_solid_color, Color.parseColor("#33000000"))
        backgroundColor =
            a.getColor(R.styleable.CheckCountView_cc_bg_color, Color.parseColor("#0074FF"))

        borderWidth =
            a.getDimension(
                R.styleable.CheckCountView_cc_border_width,
                Resources.getSystem().displayMetrics.density * 1 + 0.5f
            )

        textSize = a.getDimension(
            R.styleable.CheckCountView_cc_textSize,
            Resources.getSystem().displayMetrics.density * 12 + 0.5f
        )

        textColor = a.getColor(R.styleable.CheckCountView_cc_text_color, -0x1)
        countNum = a.getInt(R.styleable.CheckCountView_cc_number, 0)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val boundWidth = min(width, height).toFloat()
        // A count of zero or below falls through to the unselected look and shows no number.
        if (countNum > 0) {
            paint.style = Paint.Style.FILL;
            paint.color = backgroundColor;
            // The radius is shrunk by borderWidth so the stroke, which straddles the circle's
            // edge, stays inside the smaller dimension.
            canvas.drawCircle(
                width * 0.5f, height * 0.5f,
                boundWidth * 0.5f - borderWidth, paint)

            paint.style = Paint.Style.STROKE;
            paint.color = borderColor;
            paint.strokeWidth = borderWidth;
            canvas.drawCircle(
                width * 0.5f, height * 0.5f,
                boundWidth * 0.5f - borderWidth, paint);

            // Draw text
            val countWidth = textPaint.measureText("$countNum")
            // Places the baseline so the glyphs' vertical midpoint sits at the view center. Ascent
            // is negative, so with ascent -20 and descent 6 on a 40 px tall view, the baseline
            // lands at 20 - (-14)/2 = 27.
            canvas.drawText("$countNum",
                (width - countWidth) * 0.5f,
                height * 0.5f - (textPaint.ascent() + textPaint.descent()) / 2,
                textPaint);
        } else {
            paint.style = Paint.Style.FILL;
            paint.color = solidColor;
            canvas.drawCircle(
                width * 0.5f, height * 0.5f,
                boundWidth * 0.5f - borderWidth, paint
            );

            paint.style = Paint.Style.STROKE;
            paint.color = borderColor;
            paint.strokeWidth = borderWidth;
            canvas.drawCircle(
                width * 0.5f, height * 0.5f,
                boundWidth * 0.5f - borderWidth, paint
            );
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size comes from the bounds of "1" only, so it doesn't grow for counts with more
        // digits.
        textPaint.getTextBounds("1", 0, 1, textBounds)
        val baseWidth =
            (borderWidth + horizontalPadding) * 2 + textBounds.width()
        val baseHeight =
            (borderWidth + verticalPadding) * 2 + textBounds.height()

        // Both axes start from the larger value, so an unconstrained view is square. With density
        // 2 the defaults give borderWidth 2.5, horizontal padding 8.5 and vertical padding 10.5.
        // Text bounds of 8×17 then yield a width of 30 and a height of 43, so the size is 43.
        val baseSize = max(baseWidth, baseHeight).toInt()

        var realWidth = baseSize
        var realHeight = baseSize

        var widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // EXACTLY takes the parent's size, AT_MOST caps the square size at the limit, and
        // UNSPECIFIED keeps it. Height follows the same rule below.
        realWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> min(widthSize, realWidth)
            else -> realWidth
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        realHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(heightSize, realHeight)
            else -> realHeight
        }

        setMeasuredDimension(realWidth, realHeight);
    }


    /**
     * Only a redraw is requested, because the measured size does not depend on the count.
     */
    fun setCountNum(num: Int) {
        this.countNum = num
        invalidate()
    }
}
