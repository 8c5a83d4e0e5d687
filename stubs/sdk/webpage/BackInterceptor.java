// Stand-in for the embedded-WebView helper library (see WebPageHelper): a handler that may take
// the back key before the page does.
package webpage;

public interface BackInterceptor {
    /** True when the back key was consumed. */
    boolean event();
}
