package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.melvovan.picwish.module.main.ui.web.WebViewActivity
import jb.BaseWebViewClient

class ActivityUrlClient(private val activity: WebViewActivity) : BaseWebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // While disableWebLink is set, every navigation is blocked, because returning true keeps
        // the WebView on its current page.
        if (activity.disableWebLink) {
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
