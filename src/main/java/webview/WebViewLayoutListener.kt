package webview

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps the page above the soft keyboard: on each layout pass the root view's bottom padding is
 * set to the part of the window the keyboard covers.
 */
class WebViewLayoutListener(
    private val decorView: View,
    private val activity: Activity,
    private val rootView: View?,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val root = rootView ?: return
        if (activity.isFinishing) return
        val visible = Rect()
        decorView.getWindowVisibleDisplayFrame(visible)
        val covered = decorView.rootView.height - visible.bottom
        // Small differences are the navigation bar, not a keyboard.
        val bottom = if (covered > decorView.rootView.height / 5) covered else 0
        if (root.paddingBottom != bottom) {
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottom)
        }
    }
}
