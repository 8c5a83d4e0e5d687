/*
 * Draws a two-label pill switch: a rounded track in offColor, a rounded thumb in onColor centred
 * at thumbX, and left and right labels centred at one quarter and three quarters of the width.
 * init reads sizes, colours, labels and the starting side from styled attributes. onMeasure
 * derives the thumb size and preferred size from the label bounds, and onSizeChanged or
 * setToggleChecked put thumbX on the side that checked selects. onTouchEvent drags thumbX between
 * the two label centres and, on release, starts either a 100 ms tap animation to the opposite side
 * or a fling animator driven by separate listeners. Every write to thumbX here is followed by
 * invalidate so onDraw repaints.
 */
package com.melvovan.picwish.lib.base.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import androidx.core.graphics.toColorInt
import com.melvovan.picwish.lib.base.R
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import toggle.OnToggleListener
import toggle.ToggleFlingListener
import toggle.ToggleFlingUpdateListener
import toggle.ToggleTapListener

class PicWishToggleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Resting side: false puts the thumb at 0.25 of the width and true at 0.75. Within this class
     * it is written only by init and setToggleChecked.
     */
    private var checked = false
    /**
     * Horizontal centre of the thumb in view pixels. Touch handling clamps it to 0.25–0.75 of the
     * width, and onDraw compares it with half the width to choose which label gets
     * checkedTextColor.
     */
    var thumbX = 0f
    private var touchSlop: Int = 0
    private var touchDownX = 0f
    /**
     * Wall-clock time of ACTION_DOWN. A release less than 350 ms later is treated as a tap,
     * whatever the finger travelled.
     */
    private var touchDownTime = 0L
    private var tapAnimator: ValueAnimator? = null
    private var flingAnimator: ValueAnimator? = null
    private var leftText = ""
    private var rightText = ""
    private val textBounds = Rect()

    /**
     * Lazy because properties initialise in declaration order. An eager initializer would run
     * before init and read textSize as 0; here it is first built in onMeasure, after init has
     * loaded the attribute.
     */
    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            textSize = this@PicWishToggleView.textSize
            style = Paint.Style.FILL
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }

    /**
     * thumbWidth and thumbHeight are computed in onMeasure, so they stay 0 and the thumb is
     * invisible until the first measure pass.
     */
    private var thumbWidth = 0f
    private var thumbHeight = 0f
    /**
     * Added once to the preferred width in onMeasure, between the two halves; drawing positions
     * ignore it.
     */
    private var centerGap = 0f
    private var horizontalPadding = 0f
    private var verticalPadding = 0f
    private var textHorizontalPadding = 0f
    private var textVerticalPadding = 0f
    private var textSize = 0f
    private var textColor = 0
    private var checkedTextColor = 0
    private var offColor = 0
    private var onColor = 0

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        context.obtainStyledAttributes(attrs, R.styleable.PicWishToggleView).apply {
            offColor = getColor(
                R.styleable.PicWishToggleView_toggleBgColor, "#F2F3F5".toColorInt()
            )
            onColor = getColor(
                R.styleable.PicWishToggleView_toggleCheckColor, "#0074FF".toColorInt()
            )
            // Defaults are the dp amount times the system display density plus 0.5, kept as a
            // float without rounding.
            horizontalPadding = getDimension(
                R.styleable.PicWishToggleView_toggleHorizontalPadding,
                Resources.getSystem().displayMetrics.density * 4 + 0.5f
            )
            verticalPadding = getDimension(
                R.styleable.PicWishToggleView_toggleVerticalPadding,
                Resources.getSystem().displayMetrics.density * 5 + 0.5f
            )
            textHorizontalPadding = getDimension(
                R.styleable.PicWishToggleView_toggleTextHorizontalPadding,
                Resources.getSystem().displayMetrics.density * 20 + 0.5f
            )
            textVerticalPadding = getDimension(
                R.styleable.PicWishToggleView_toggleTextVerticalPadding,
                Resources.getSystem().displayMetrics.density * 10 + 0.5f
            )
            textSize = getDimension(
                R.styleable.PicWishToggleView_toggleTextSize,
                Resources.getSystem().displayMetrics.density * 15 + 0.5f
            )
            textColor = getColor(
                R.styleable.PicWishToggleView_toggleTextColor,
                "#2D2D33".toColorInt()
            )
            checkedTextColor = getColor(
                R.styleable.PicWishToggleView_toggleCheckTextColor,
                Color.WHITE
            )
            // When an attribute is absent, getString returns null and these fallback labels are
            // used.
            leftText = getString(R.styleable.PicWishToggleView_toggleLeftText) ?: "500px"
            rightText = getString(R.styleable.PicWishToggleView_toggleRightText) ?: "HD"
            centerGap = getDimension(R.styleable.PicWishToggleView_toggleCenterGap, 0f)
            checked = getBoolean(R.styleable.PicWishToggleView_toggleChecked, false)
        }.recycle()
    }

    /**
     * Cancelling stops the update listeners from writing thumbX and calling invalidate on a
     * detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tapAnimator?.cancel()
        flingAnimator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = offColor
        canvas.run {
            // Track fills the whole view; a corner radius of half the height gives fully round
            // ends.
            drawRoundRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                height * 0.5f,
                height * 0.5f,
                paint
            )
        }

        val centerY = height * 0.5f
        paint.color = onColor
        canvas.run {
            drawRoundRect(
                thumbX - thumbWidth / 2f,
                centerY - thumbHeight / 2f,
                thumbX + thumbWidth / 2f,
                centerY + thumbHeight / 2f,
                thumbHeight / 2f,
                thumbHeight / 2f,
                paint
            )
        }

        val leftCenterOffsetX = width * 0.25f
        val rightCenterOffsetX = width * 0.75f
        val fontMetrics = paint.fontMetrics
        // Ascent is negative and descent positive, so subtracting their mean from centerY centres
        // the glyphs vertically on the track.
        val baseline = centerY - (fontMetrics.ascent + fontMetrics.descent) / 2f

        // Whichever label the thumb is on gets checkedTextColor. Exactly at the middle, thumbX is
        // not greater than width/2, so the left label counts as covered.
        paint.color = if (thumbX > width * 0.5f) textColor else checkedTextColor
        canvas.run {
            val textLength: Float = paint.measureText(leftText)
            drawText(leftText, leftCenterOffsetX - textLength / 2f, baseline, paint)
        }

        paint.color = if (thumbX > width * 0.5f) checkedTextColor else textColor
        canvas.run {
            val textLength: Float = paint.measureText(rightText)
            drawText(rightText, rightCenterOffsetX - textLength / 2f, baseline, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // textBounds is reused for both labels, so after this line it holds only the right label's
        // bounds.
        paint.getTextBounds(leftText, 0, leftText.length, textBounds)
        val leftTextWidth = textBounds.width()
        paint.getTextBounds(rightText, 0, rightText.length, textBounds)
        val maxTextWidth = max(leftTextWidth, textBounds.width())
        // Height comes from the right label alone, because textBounds was last filled from
        // rightText.
        val textHeight = textBounds.height()
        thumbWidth = textHorizontalPadding * 2f + maxTextWidth.toFloat()
        thumbHeight = textVerticalPadding * 2f + textHeight.toFloat()
        // Example: text padding 20, horizontal padding 4, widest label 40, gap 0 gives thumbWidth
        // 80 and toggleWidth (20·2+4+40)·2 = 168; vertical padding 5, text padding 10 and text
        // height 12 give thumbHeight 32 and toggleHeight 42.
        val toggleWidth =
            (textHorizontalPadding * 2f + horizontalPadding + maxTextWidth.toFloat()) * 2f + centerGap
        val toggleHeight = (verticalPadding + textVerticalPadding) * 2f + textHeight.toFloat()

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // EXACTLY takes the parent's size, AT_MOST caps the preferred size at the limit, and
        // UNSPECIFIED uses the preferred size rounded.
        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> min(widthSize, toggleWidth.roundToInt())
            else -> toggleWidth.roundToInt()
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(heightSize, toggleHeight.roundToInt())
            else -> toggleHeight.roundToInt()
        }

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Re-centres the thumb on the resting side whenever the size changes, because all
        // positions are fractions of the width.
        thumbX = if (checked) {
            w * 0.75f
        } else {
            w * 0.25f
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_MOVE -> {
                val downX = event.x
                // The thumb follows the finger only after it has travelled beyond touchSlop from
                // the down point, clamped to the two label centres; checked is left unchanged
                // while dragging.
                if (abs(downX - touchDownX) > touchSlop) {
                    val leftBound = width * 0.25f
                    val rightBound = width * 0.75f
                    thumbX = when {
                        downX < leftBound -> leftBound
                        downX > rightBound -> rightBound
                        else -> downX
                    }
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                val upX = event.x
                val leftBound = width * 0.25f
                val rightBound = width * 0.75f
                val endX = when {
                    upX < leftBound -> leftBound
                    upX > rightBound -> rightBound
                    else -> upX
                }
                // Shared with the fling listeners
                val endXRef = Ref.FloatRef().apply { element = endX }
                // Example: width 200 gives bounds 50 and 150, and the tap/fling split depends only
                // on elapsed time.
                val isTap = System.currentTimeMillis() - touchDownTime < 350L
                if (isTap) {
                    // Start from the release point only if the finger moved beyond the touch slop
                    val moveX = if (abs(endX - touchDownX) > touchSlop) endX else 0f
                    tapAnimator?.cancel()
                    val targetChecked = !checked
                    // Example, width 200: unchecked with no drag animates 50→150. A drag past the
                    // slop starts from the clamped release point instead; that point is at least
                    // 0.25·width, so moveX > 0 whenever width > 0.
                    ValueAnimator.ofFloat(
                        if (moveX > 0f) moveX else if (targetChecked) width * 0.25f else width * 0.75f,
                        if (targetChecked) width * 0.75f else width * 0.25f
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 100L
                        addUpdateListener {
                            thumbX = it.animatedValue as Float
                            invalidate()
                        }
                        addListener(ToggleTapListener
                            (
                            this@PicWishToggleView,
                            targetChecked
                        )
                        )
                    }.also { tapAnimator = it }.start()
                    // Returning here skips the fling animator.
                    return true
                }

                flingAnimator?.cancel()
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    // Duration is proportional to the distance from endX to the bound on its own
                    // half. Example, width 200: endX 80 gives 100·30/100 = 30 ms, endX 130 gives
                    // 20 ms, and a release exactly on a bound gives 0 ms.
                    duration = if (endX < width * 0.5f) {
                        100f * (endX - leftBound) / (rightBound - leftBound)
                    } else {
                        100f * (rightBound - endX) / (rightBound - leftBound)
                    }.toLong()
                    addUpdateListener(
                        ToggleFlingUpdateListener
                            (
                            this@PicWishToggleView,
                            endXRef,
                            leftBound,
                            rightBound
                        )
                    )
                    addListener(
                        ToggleFlingListener
                            (
                            this@PicWishToggleView, endXRef
                        )
                    )
                }.also { flingAnimator = it }.start()
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture snaps the thumb back to the side stored in checked.
                setToggleChecked(checked)
            }
        }
        return true
    }

    fun setOnToggleListener(listener: OnToggleListener) {
        // The listener is not kept.
    }

    /**
     * Jumps the thumb without animation. Before layout, width is 0 so thumbX becomes 0 until
     * onSizeChanged re-places it.
     */
    fun setToggleChecked(isChecked: Boolean) {
        this.checked = isChecked
        thumbX = if (isChecked) {
            width * 0.75f
        } else {
            width * 0.25f
        }
        invalidate()
    }
}
