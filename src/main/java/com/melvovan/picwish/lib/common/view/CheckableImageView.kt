/*
 * Image view with a checked state that drawables can react to through state_checked. setChecked
 * stores the flag and refreshes the drawable state, which onCreateDrawableState then merges into
 * the state array, and toggle flips the flag. XML attributes set the starting check state and can
 * switch off touch handling, in which case onTouchEvent reports every event as unhandled.
 */
package com.melvovan.picwish.lib.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.search.e_2
import com.melvovan.picwish.lib.common.R

class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle), Checkable {

    companion object{
        private val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }

    private var checked = false
    private var updating = false
    private var touchDisabled = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so the checked state can be merged in without growing the
        // array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState,
                CHECKED_STATE_SET
            )
        }
        return drawableState
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        isChecked = !checked
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false without calling super means no press or click is processed while touch
        // is disabled.
        return if (touchDisabled) {
            false
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value again does nothing, so no redundant drawable refresh happens.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
            if (updating) return
            updating = true
            updating = false
        }
    }

    init {
        setOnClickListener(
            e_2(
                13,
                this
            )
        )
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.CheckableImageView
        )
        if (a != null) {
            // Assigned through the isChecked property, so setChecked runs and the drawable state
            // reflects the XML value from the start.
            isChecked =
                a.getBoolean(R.styleable.CheckableImageView_isImageChecked, false)
            touchDisabled =
                a.getBoolean(R.styleable.CheckableImageView_disableTouch, false)
            a.recycle()
        }
    }

    fun setOnCheckedChangeListener(listener: CheckedChangeListener) {

    }

    interface CheckedChangeListener {

        fun onCheckedChanged()
    }
}
