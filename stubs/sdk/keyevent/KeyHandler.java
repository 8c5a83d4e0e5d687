// Stand-in for the embedded-WebView helper library (see webpage/WebPageHelper): the back key goes
// to the interceptor first, then to the page's history.
package keyevent;

import android.webkit.WebView;

import webpage.BackInterceptor;

public class KeyHandler {
    private final WebView webView;
    private final BackInterceptor interceptor;

    public KeyHandler(WebView webView, BackInterceptor interceptor) {
        this.webView = webView;
        this.interceptor = interceptor;
    }

    /** True when the back key was used by the page. */
    public boolean back() {
        if (interceptor != null && interceptor.event()) return true;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
