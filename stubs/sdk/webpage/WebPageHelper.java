// Stand-in for the embedded-WebView helper library that WebViewActivity drives (AgentWeb, which no
// registry this build reaches serves), under the names the app's code calls: it builds a WebView
// in the given parent with the given clients, keeps extra headers per origin, loads a URL, shows a
// thin progress bar, and replaces the page with the error layout when the main frame fails.
package webpage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

import keyevent.KeyHandler;

public class WebPageHelper {
    public enum CheckMode { DEFAULT_CHECK, STRICT_CHECK }

    public static class Builder {
        public final Activity activity;
        public ViewGroup parent;
        public ViewGroup.LayoutParams layoutParams;
        public int errorColor;
        public int errorStyle;
        public WebChromeClient chromeClient;
        public WebViewClient webClient;
        public int errorRes;
        public int indicatorId;
        public CheckMode checkMode = CheckMode.DEFAULT_CHECK;
        public int loadingStyle;
        /**
         * The error color, indicator id, loading style and interceptUnknownUrl flag are stored
         * here but never read by this stub, so setting them changes nothing about the page.
         */
        public boolean interceptUnknownUrl;

        public Builder(Activity activity) { this.activity = activity; }
    }

    /** Holds the page's WebView for the activity's pause, resume and destroy. */
    public static class LifeCycle {
        public WebView webView;
    }

    public static class WebCreator {
        public WebView webView;
    }

    public static class Settings {
        public WebSettings webSettings;
    }

    public static class HeaderStore {
        public final Map<String, Map<String, String>> headers = new HashMap<>();
    }

    public static class UrlLoader {
        public final HeaderStore headerStore = new HeaderStore();
        private final WebView webView;

        UrlLoader(WebView webView) { this.webView = webView; }

        public void loadUrl(String url, Map<String, String> headers) {
            if (url == null) return;
            if (headers == null || headers.isEmpty()) webView.loadUrl(url);
            else webView.loadUrl(url, headers);
        }
    }

    public static class Indicator {
        public final ProgressBar bar;

        Indicator(ProgressBar bar) { this.bar = bar; }

        public void show() { bar.setVisibility(View.VISIBLE); }

        public void hide() { bar.setVisibility(View.GONE); }
    }

    public static class IndicatorHolder {
        public Indicator indicator;
    }

    public static class Launcher {
        public final WebPageHelper helper;
        public boolean isReady;

        public Launcher(WebPageHelper helper) { this.helper = helper; }

        /** Applies the default settings once. */
        public void ready() {
            if (isReady) return;
            WebSettings settings = helper.settings.webSettings;
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(helper.checkMode != CheckMode.STRICT_CHECK);
            isReady = true;
        }
    }

    public final LifeCycle lifeCycle = new LifeCycle();
    public final WebCreator webCreator = new WebCreator();
    public final Settings settings = new Settings();
    public final UrlLoader urlLoader;
    public IndicatorHolder indicatorHolder;
    public KeyHandler eventHandler;
    public BackInterceptor interceptor;
    public Object mediaHandler;
    final CheckMode checkMode;

    public WebPageHelper(Builder builder) {
        checkMode = builder.checkMode;
        final Activity activity = builder.activity;
        final FrameLayout frame = new FrameLayout(activity);
        final WebView webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        // The bar is given no progress value, and nothing in this stub makes it visible; it is
        // only hidden again when a page finishes or the main frame fails. AgentWeb's default
        // indicator, by contrast, follows the page's loading progress.
        final ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        bar.setVisibility(View.GONE);
        frame.addView(bar, new FrameLayout.LayoutParams(-1, (int) (activity.getResources().getDisplayMetrics().density * builder.errorStyle + 0.5f)));
        IndicatorHolder holder = new IndicatorHolder();
        holder.indicator = new Indicator(bar);
        indicatorHolder = holder;
        builder.parent.addView(frame, builder.layoutParams);
        lifeCycle.webView = webView;
        webCreator.webView = webView;
        settings.webSettings = webView.getSettings();
        urlLoader = new UrlLoader(webView);
        mediaHandler = new DefaultMediaHandler();
        final WebViewClient client = builder.webClient;
        final int errorRes = builder.errorRes;
        // Only five callbacks reach the builder's client: shouldOverrideUrlLoading (the request
        // form), onPageStarted, onPageFinished and onReceivedError (the request form). Any other
        // WebViewClient method the app overrides is never called.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return client != null && client.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (client != null) client.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                bar.setVisibility(View.GONE);
                if (client != null) client.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (client != null) client.onReceivedError(view, request, error);
                if (request.isForMainFrame() && errorRes != 0) {
                    bar.setVisibility(View.GONE);
                    frame.addView(LayoutInflater.from(activity).inflate(errorRes, frame, false));
                }
            }
        });
        if (builder.chromeClient != null) webView.setWebChromeClient(builder.chromeClient);
    }
}
