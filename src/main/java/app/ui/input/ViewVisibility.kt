@file:JvmName("ViewExt")

package app.ui.input

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows the view, or hides it taking no space (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Hides the soft keyboard shown for this view's window. */
fun View.hideKeyboard() {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(windowToken, 0)
}

/** The same as [View.setVisible], in the form the custom views call it. */
@JvmName("setViewVisible")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
