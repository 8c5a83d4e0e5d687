// Stand-in for the embedded-WebView helper library (see WebPageHelper): the chrome client the app
// extends to answer a page's file input.
package webpage;

import android.webkit.WebChromeClient;

public class FileChooserClient extends WebChromeClient {
}
