/*
 * Draws a round menu button: a circle with a drop shadow, filled with a top-to-bottom gradient,
 * and an icon bitmap centred on it. Colours, shadow radius and offsets, diameter and icon come
 * from XML attributes, each with a built-in default. onMeasure reserves room for the diameter plus
 * the shadow. onSizeChanged rebuilds the gradient for the new height, and onDraw paints shadow,
 * fill and icon in that order.
 */
package com.melvovan.picwish.module.main.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.melvovan.picwish.module.main.R
import kotlin.math.min

class HomeMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            isFilterBitmap = true
            style = Paint.Style.FILL
        }
    }
    /**
     * Kept lazy because it reads the shadow fields. An eager initializer declared above them would
     * run before init assigns the attribute values, while lazy creation waits until the first
     * onDraw.
     */
    private val shadowPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            style = Paint.Style.FILL
            color = shadowColor
            setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor)
        }
    }
    private var startColor = Color.parseColor("#4A9DFF")
    private var endColor = Color.parseColor("#317DFD")
    private var shadowColor = Color.parseColor("#CCC9CCD9")
    /**
     * Defaults to 7dp and menuSize to 60dp, each plus 0.5 px; at density 3 that is 21.5 px and
     * 180.5 px. The default offsets below are raw pixels and are not scaled by density.
     */
    private var shadowRadius = Resources.getSystem().displayMetrics.density * 7 + 0.5f
    private var shadowOffsetX = 0f
    private var shadowOffsetY = 3f
    private var menuSize = Resources.getSystem().displayMetrics.density * 60 + 0.5f

    private var iconBitmap: Bitmap? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.HomeMenuView)
        startColor = a.getColor(R.styleable.HomeMenuView_menuStartColor, startColor)
        endColor = a.getColor(R.styleable.HomeMenuView_menuEndColor, endColor)
        shadowColor = a.getColor(R.styleable.HomeMenuView_menuShadowColor, shadowColor)
        shadowRadius = a.getDimension(R.styleable.HomeMenuView_menuShadowRadius, shadowRadius)
        shadowOffsetX = a.getDimension(R.styleable.HomeMenuView_menuShadowOffsetX, shadowOffsetX)
        shadowOffsetY = a.getDimension(R.styleable.HomeMenuView_menuShadowOffsetY, shadowOffsetY)
        menuSize = a.getDimension(R.styleable.HomeMenuView_menuSize, menuSize)

        val drawable = AppCompatResources.getDrawable(
            context,
            a.getResourceId(R.styleable.HomeMenuView_menuIcon, R.drawable.ic_choose_photo)
        )
        // toBitmap renders the drawable at its intrinsic size, so the icon is drawn unscaled
        // whatever menuSize is.
        iconBitmap = drawable?.toBitmap()

        a.recycle()
        // Shadow layers are drawn in software
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
    }

    override fun onDraw(canvas: Canvas) {
        // The circle is moved back by the shadow offset so the shadow, which the layer shifts
        // forward by that offset, lands at the view centre. For a 100 px tall view with offsetY 3,
        // the circle is centred at y 47 and its shadow at y 50.
        val centerX = width * 0.5f - shadowOffsetX
        val centerY = height * 0.5f - shadowOffsetY
        canvas.drawCircle(
            centerX,
            centerY,
            menuSize * 0.5f,
            shadowPaint
        )
        canvas.drawCircle(
            centerX,
            centerY,
            menuSize * 0.5f,
            paint
        )

        iconBitmap?.also {
            // Uses the same paint as the fill, placed so the bitmap's centre matches the circle's
            // centre.
            canvas.drawBitmap(
                it,
                centerX - it.width * 0.5f,
                centerY - it.height * 0.5f,
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The natural size is the diameter plus one shadow radius on each side. At density 2 that
        // is 14.5 * 2 + 120.5 = 149.5, truncated to 149.
        val myWidth = (shadowRadius * 2 + menuSize).toInt()
        var width: Int
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> min(widthSize, myWidth)
            else -> myWidth
        }

        // Height uses the same natural size as width, so the view is square unless the parent
        // forces otherwise.
        val myHeight = myWidth
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(heightSize, myHeight)
            else -> myHeight
        }

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The gradient runs from the top of the view to its bottom edge (height h), not just
        // across the circle. It must be rebuilt whenever the height changes.
        val gradient = LinearGradient(
            0f,
            0f,
            0f,
            h.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        paint.shader = gradient
    }
}
