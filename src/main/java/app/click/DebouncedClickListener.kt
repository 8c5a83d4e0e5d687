/*
 * Forwards a click to the delegate only when more than 500 ms have passed since the last forwarded
 * one; dropped clicks don't restart the wait.
 */
package app.click

import android.view.View

class DebouncedClickListener(private val delegate: View.OnClickListener) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private val intervalMillis: Long = 500 // 自定义防抖时间：500ms

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > intervalMillis) {
            lastClickTime = now
            delegate.onClick(v)
        }
    }
}
