/*
 * Wraps an inflated tip layout in a frame so callers can show a last-login hint that never takes
 * touches for itself.
 */
package com.pelnemex.account.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView

import com.pelnemex.account.base.R
import com.pelnemex.account.base.databinding.WxaccountLayoutTipLasttimeBinding

internal class LastTimeTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Inflated with no parent, so the explicit wrap-content params passed to addView decide
        // the child's size.
        val binding = WxaccountLayoutTipLasttimeBinding.inflate(LayoutInflater.from(context))
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root, params)
    }

    /**
     * 设置最后一次登录tips
     */
    fun setLastTimeText(text: String) {
        // Looks the text view up by id on every call; the non-null assertion throws if the
        // inflated layout has no such id.
        findViewById<TextView>(R.id.tv_hint)!!.text = text
    }

    //不消费触摸事件
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Because even the down event is refused, no later event of the gesture is delivered here.
        return false
    }

}
