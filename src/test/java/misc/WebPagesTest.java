/*
 * Tests the in-app WebViewActivity and the account policy page under Robolectric. Pages are built
 * from intents that carry a title and a URL. The WebView is found by searching the view tree, and
 * its shadow reports the last loaded URL. Link handling is checked by calling the page's
 * WebViewClient directly with a made-up main-frame request, in the way a tapped link would reach
 * it.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.melvovan.picwish.module.main.R;
import com.melvovan.picwish.module.main.ui.web.WebViewActivity;
import com.pelnemex.account.ui.AccountPolicyActivity;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Finger;

/** The in-app browser with its extras, and the account policy page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * A depth-first search from view, returning the first WebView found, or null.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Asks the page's WebViewClient, as the WebView does on a tapped link, whether it keeps the page. */
    static boolean tapLink(WebView web) {
        // A made-up main-frame GET with a user gesture, like a link the user tapped.
        WebResourceRequest link = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://help.example/contact"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // True means the client keeps the page and the link is not loaded in it.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
    }

    /**
     * Passing null leaves the disable-link extra out, so the page's default is what gets tested.
     */
    static WebViewActivity open(Boolean disableLinks) {
        Intent intent = new Intent().putExtra("key_web_title", "Help").putExtra("key_web_url", "https://help.example/faq?isapp=1");
        if (disableLinks != null) intent.putExtra("key_disable_web_link", disableLinks);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void webViewShowsTitleLoadsUrlAndBlocksLinksByDefault() {
        WebViewActivity page = open(null);
        assertEquals("Help", ((TextView) page.findViewById(R.id.titleTv)).getText().toString());
        WebView web = webView(page.findViewById(R.id.rootView));
        assertEquals("https://help.example/faq?isapp=1", shadowOf(web).getLastLoadedUrl());
        assertTrue("links blocked by default", tapLink(web));
        // A page opened with the extra set to false lets the WebView follow the link.
        assertFalse("links allowed on request", tapLink(webView(open(false).findViewById(R.id.rootView))));

        Finger.tap(page.findViewById(R.id.backIv));
        // The back icon finishes the page instead of going back in the WebView's history.
        assertTrue(page.isFinishing());
    }

    @Test
    public void accountPolicyShowsTitleAndUrl() {
        Intent intent = new Intent().putExtra(AccountPolicyActivity.TITLE_KEY, "Terms").putExtra(AccountPolicyActivity.URL_KEY, "https://site.example/terms");
        AccountPolicyActivity policy = Robolectric.buildActivity(AccountPolicyActivity.class, intent).setup().get();
        assertEquals("Terms", ((TextView) policy.findViewById(com.pelnemex.account.base.R.id.tv_title)).getText().toString());
        // The policy page's WebView is found from the window's decor view, not from a known view
        // id.
        assertEquals("https://site.example/terms", shadowOf(webView(policy.getWindow().getDecorView())).getLastLoadedUrl());
    }
}
