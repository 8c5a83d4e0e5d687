/*
 * A frame layout that slides vertically between a collapsed state, where only collapsedHeight
 * pixels stay visible at the top of its box, and full expansion. Progress from 0 to 1 becomes a
 * translation offset that is added to any translationY set from outside, so the two shifts combine
 * instead of overwriting each other. The initial progress comes from the isExpand attribute and
 * waits for the first layout while the height is still unknown. Each applied progress is reported
 * to the optional listener.
 */
package com.melvovan.picwish.lib.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.melvovan.picwish.lib.base.R

class BottomSheetLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Pixels left visible when progress is 0; setting it also raises minimumHeight to at least
     * this value.
     */
    private var collapsedHeight: Int = 0
    private var progressListener: ProgressListener? = null
    private var baseTranslationY: Float = 0F
    private var progressOffset: Float = 0F
    var animationDuration: Long = 250

    init {
        readAttributes(attrs)
    }

    /**
     * Click listeners passed here are discarded.
     */
    override fun setOnClickListener(l: OnClickListener?) {
    }

    override fun setTranslationY(translationY: Float) {
        baseTranslationY = translationY
        super.setTranslationY(baseTranslationY + progressOffset)
    }

    private fun setCollapsedHeight(collapsedHeight: Int) {
        this.collapsedHeight = collapsedHeight
        minimumHeight = if (minimumHeight < this.collapsedHeight) {
            this.collapsedHeight
        } else {
            minimumHeight
        }
    }

    fun readAttributes(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetLayout)
        val collapsedHeight = attributes.getDimensionPixelSize(R.styleable.BottomSheetLayout_collapsedHeight, 0)
        val isExpand = attributes.getBoolean(R.styleable.BottomSheetLayout_isExpand, false)
        setCollapsedHeight(collapsedHeight)
        minimumHeight = if (minimumHeight < collapsedHeight) {
            collapsedHeight
        } else {
            minimumHeight
        }
        attributes.recycle()
        val animator = ValueAnimator.ofFloat(0F, 1F)
        val initialProgress = if (isExpand) 1F else 0F
        if (height == 0) {
            // Height is unknown until the first layout, so apply the initial progress then
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first keeps later layouts from resetting the sheet to its
                    // initial progress. A listener set after construction but before the first
                    // layout still receives this call.
                    removeOnLayoutChangeListener(this)
                    applyProgress(initialProgress)
                }
            })
        } else {
            applyProgress(initialProgress)
        }
    }

    fun applyProgress(progress: Float) {
        // Example: height 600, collapsedHeight 120 and progress 0.25 give (600 - 120) * 0.75 = 360
        // px down, while progress 1 gives 0 and the sheet is fully shown.
        this.progressOffset = (height - collapsedHeight) * (1 - progress)
        super.setTranslationY(progressOffset + baseTranslationY)
        progressListener?.onProgress(progress)
    }


    fun setOnProgressListener(listener: ProgressListener?) {
        this.progressListener = listener
    }

    fun setOnProgressListener(listener: (Float) -> Unit) {
        this.progressListener = FunctionProgressListener(listener)
    }

    interface ProgressListener {
        fun onProgress(progress: Float)
    }

    class FunctionProgressListener(private val listener: (Float) -> Unit) :
        ProgressListener {

        override fun onProgress(progress: Float) {
            listener.invoke(progress)
        }

    }

}
