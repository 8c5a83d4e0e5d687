/*
 * Lets XML give each compound drawable of a text view an explicit pixel width and height. The two
 * constructors that take attributes read up to eight size attributes into fields after the
 * superclass has applied its drawables. They then give each present drawable whose width and
 * height are both set bounds from the origin at that size, and reapply all four with
 * setCompoundDrawables. The context-only constructor reads nothing, so drawables keep the sizes
 * the superclass gave them.
 */
package com.pelnemex.account.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.pelnemex.account.base.R

/**
 * 可以设置图标大小.
 */
internal class TextViewPlus : AppCompatTextView {
    /**
     * -1 marks an unset size; a drawable is resized only when both its width and height differ
     * from it.
     */
    private var leftHeight = -1
    private var leftWidth = -1
    private var rightHeight = -1
    private var rightWidth = -1
    private var topHeight = -1
    private var topWidth = -1
    private var bottomHeight = -1
    private var bottomWidth = -1

    constructor(context: Context?) : super(context!!)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyDrawableSizes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        applyDrawableSizes(context, attrs, defStyle)
    }

    /**
     * Relies on the super constructor having already set the compound drawables from the same
     * attributes.
     */
    private fun applyDrawableSizes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus, defStyle, 0)
        val indexCount = a.indexCount
        // Iterates only the attributes actually present, so missing ones keep -1.
        for (i in 0 until indexCount) {
            val attr = a.getIndex(i)
            when (attr) {
                R.styleable.TextViewPlus_bottom_height -> {
                    bottomHeight = a.getDimensionPixelSize(attr, -1)
                }
                R.styleable.TextViewPlus_bottom_width -> {
                    bottomWidth = a.getDimensionPixelSize(attr, -1)
                }
                R.styleable.TextViewPlus_left_height -> {
                    leftHeight = a.getDimensionPixelSize(attr, -1)
                }
                R.styleable.TextViewPlus_left_width -> {
                    leftWidth = a.getDimensionPixelSize(attr, -1)
                }
                R.styleable.TextViewPlus_right_height -> {
                    rightHeight = a.getDimensionPixelSize(attr, -1)
                }
                R.styleable.TextViewPlus_right_width -> {
                    rightWidth = a.getDimensionPixelSize(attr, -1)
                }
                R.styleable.TextViewPlus_top_height -> {
                    topHeight = a.getDimensionPixelSize(attr, -1)
                }
                R.styleable.TextViewPlus_top_width -> {
                    topWidth = a.getDimensionPixelSize(attr, -1)
                }
                else -> {

                }
            }
        }
        a.recycle()
        // The relative array is ordered start, top, end, bottom, so the left and right fields map
        // to start and end.
        val drawables: Array<Drawable?> = compoundDrawablesRelative
        val length = drawables.size
        for (index in 0 until length) {
            val drawable: Drawable? = drawables[index]
            if (drawable != null) {
                var width: Int
                var height: Int
                when (index) {
                    0 -> {
                        width = leftWidth
                        height = leftHeight
                    }
                    1 -> {
                        width = topWidth
                        height = topHeight
                    }
                    2 -> {
                        width = rightWidth
                        height = rightHeight
                    }
                    3 -> {
                        width = bottomWidth
                        height = bottomHeight
                    }
                    else -> {
                        width = -1
                        height = -1
                    }
                }
                // Example: left_width 24px and left_height 24px give bounds (0,0,24,24); with only
                // one of them set, the drawable keeps its existing bounds.
                if (width != -1 && height != -1) {
                    drawable.setBounds(0, 0, width, height)
                }
            }
        }
        // This setter keeps each drawable's current bounds rather than resetting them to intrinsic
        // size, so the sizes above take effect.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
