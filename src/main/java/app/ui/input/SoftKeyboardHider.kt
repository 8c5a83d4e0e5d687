/*
 * Touch listener that hides the soft keyboard for the touched view's window, then runs
 * onSoftHidden.
 */
package app.ui.input

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.functional.Function0

class SoftKeyboardHider(
        private val view: View,
        private val onSoftHidden: Function0<Unit>,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        onSoftHidden()
        // Returning false leaves the event unconsumed, so normal touch handling still runs.
        return false
    }
}
