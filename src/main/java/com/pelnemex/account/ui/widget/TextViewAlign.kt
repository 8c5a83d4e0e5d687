/*
 * Draws plain String text either normally or justified, with each line but the last widened to the
 * view's inner width by spreading the spare space evenly between characters. The flag comes from a
 * styled attribute read in every constructor, or from setTextJustifyAlign. When it is on, onDraw
 * walks the text layout line by line and hands each justified line and its natural width to
 * drawJustifiedLine, which paints one character at a time.
 */
package com.pelnemex.account.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.pelnemex.account.base.R

/**
 * 两端对齐textView.
 */
internal class TextViewAlign : AppCompatTextView {

    //是否两端对齐
    private var justifyAlign: Boolean = false

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        readAttributes(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        readAttributes(context, attributeSet)
    }

    /**
     * Adds an equal extra gap after each character: spare width is the inner width minus the
     * line's natural width, split over length-1 gaps.
     */
    private fun drawJustifiedLine(canvas: Canvas?, line: String, y: Float, desiredWidth: Float) {
        if (line.isEmpty()) {
            return
        }
        var leftX = paddingLeft.toFloat()
        // A line ending in a newline closes a paragraph and is drawn unstretched, and so is a
        // one-character line, which has no gap to widen.
        val endsWithEnter = line[line.length - 1] == '\n'
        val spaceLength = line.length - 1
        if (endsWithEnter || spaceLength == 0) {
            canvas?.drawText(line, leftX, y, paint)
            return
        }
        // Example: measured width 300, padding 10 and 10, natural width 200, 5 characters gives
        // (300-200-20)/4 = 20 px added after each character.
        val spaceWidth = (measuredWidth - desiredWidth - paddingLeft - paddingRight) / spaceLength
        for (element in line) {
            val letter: String = element.toString()
            val letterWidth = Layout.getDesiredWidth(letter, paint)
            canvas?.drawText(letter, leftX, y, paint)
            leftX += letterWidth + spaceWidth
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val styledAttr = context.obtainStyledAttributes(attrs, R.styleable.TextViewAlign)
        justifyAlign = styledAttr.getBoolean(R.styleable.TextViewAlign_align_justify, false)
        styledAttr.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Anything that is not a plain String, such as spanned text, and the flag-off case fall
        // back to normal TextView drawing.
        if (text !is String || !justifyAlign) {
            super.onDraw(canvas)
            return
        }
        // The text is painted straight onto the canvas here, so the paint needs the current text
        // colour set by hand.
        paint.color = currentTextColor
        for (i in 0 until layout.lineCount) {
            val lineBaseline = layout.getLineBaseline(i)
            // Layout baselines are measured from the layout's top, so top padding is added to
            // place them in view coordinates.
            val lineBottom = lineBaseline + paddingTop
            val lineStart = layout.getLineStart(i)
            val lineEnd = layout.getLineEnd(i)
            val desiredWidth: Float
            when {
                // A single line is also the last line, but this branch is tested first, so it is
                // still justified.
                layout.lineCount == 1 -> {
                    val line: String = text.subSequence(lineStart, lineEnd).toString()
                    desiredWidth = Layout.getDesiredWidth(text, lineStart, lineEnd, paint)
                    drawJustifiedLine(canvas, line, lineBottom.toFloat(), desiredWidth)
                }
                // The last line runs to the end of the text, is drawn left-aligned at the left
                // padding, and ends the loop.
                i == layout.lineCount - 1 -> {
                    val line: String = text.subSequence(lineStart, text.length).toString()
                    canvas?.drawText(line, paddingLeft.toFloat(), lineBottom.toFloat(), paint)
                    break
                }
                else -> {
                    val line: String = text.subSequence(lineStart, lineEnd).toString()
                    desiredWidth = Layout.getDesiredWidth(text, lineStart, lineEnd, paint)
                    drawJustifiedLine(canvas, line, lineBottom.toFloat(), desiredWidth)
                }
            }
        }
    }

    /**
     * 是否设置文字两端对齐.
     */
    fun setTextJustifyAlign(justify: Boolean) {
        this.justifyAlign = justify
    }
}
