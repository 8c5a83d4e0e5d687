package com.pelnemex.payment.ui.activity

import android.app.Activity

/**
 * Base of the app's WeChat pay result activity. [pendingOrderId] holds the transaction that was
 * handed to WeChat and waits for its result.
 */
abstract class WXPayEntryBaseActivity : Activity() {
    companion object {
        @JvmField
        var pendingOrderId: String? = null
    }
}
