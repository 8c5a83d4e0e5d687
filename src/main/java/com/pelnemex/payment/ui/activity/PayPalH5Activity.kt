package com.pelnemex.payment.ui.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

/**
 * PayPal checkout page: shows the "url" extra in a WebView. [cancelOnBack] makes leaving the page
 * count as a cancelled payment, recorded in [callbackState].
 */
class PayPalH5Activity : Activity() {
    class CallbackState {
        @JvmField
        var cancelled = false
    }

    @JvmField
    var cancelOnBack = true

    @JvmField
    val callbackState = CallbackState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    companion object {
        @JvmField
        var defaultValue = 0
    }
}
