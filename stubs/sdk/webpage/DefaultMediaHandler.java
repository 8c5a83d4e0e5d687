// Stand-in for the embedded-WebView helper library (see WebPageHelper): its full-screen video
// handler, which takes the back key only while a video is shown full screen.
package webpage;

import android.view.View;
import android.webkit.WebChromeClient;

public class DefaultMediaHandler implements BackInterceptor {
    public View customView;
    public WebChromeClient.CustomViewCallback callback;

    @Override
    public boolean event() {
        if (customView == null) return false;
        if (callback != null) callback.onCustomViewHidden();
        customView = null;
        callback = null;
        return true;
    }
}
