/*
 * Hosts the inflated privacy-notice layout inside a frame, adding it as a wrap-content child as
 * soon as the view is constructed.
 */
package com.pelnemex.account.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.pelnemex.account.base.databinding.WxaccountLayoutToastPrivacyBinding

/**
 * 隐私协议toast层.
 */
internal class PrivacyToastView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // With no parent given, the root's layout params from XML are not applied, so the params
        // below set its size.
        val binding = WxaccountLayoutToastPrivacyBinding.inflate(LayoutInflater.from(context))
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root, params)
    }
}
