/*
 * Cancels every page navigation while the activity's disableWebLink flag is set, and otherwise
 * uses default handling.
 */
package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.melvovan.picwish.module.main.ui.web.WebViewActivity
import android.webkit.WebViewClient

class ActivityUrlClient(private val activity: WebViewActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Read on each request, so changing the flag takes effect at once.
        if (activity.disableWebLink) {
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
