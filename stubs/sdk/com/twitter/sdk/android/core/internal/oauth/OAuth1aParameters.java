// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core), which no registry serves: the
// parts of an OAuth 1.0a signature that the app's header builder (AppHelper.buildOAuthHeader)
// reads; that builder signs the method, URL and parameters itself. The short member names are
// the ones the app code calls: a = the consumer config, b = the user token, c = the callback URL,
// e = the nonce source, a(..) appends one header parameter, b() gives the signing key.
package com.twitter.sdk.android.core.internal.oauth;

import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Map;

public class OAuth1aParameters {
    public static final SecureRandom e = new SecureRandom();

    public final TwitterAuthConfig a;
    public final TwitterAuthToken b;
    public final String c;

    public OAuth1aParameters(TwitterAuthConfig authConfig, TwitterAuthToken authToken, String callback,
                             String method, String url, Map<String, String> postParams) {
        this.a = authConfig;
        this.b = authToken;
        this.c = callback;
    }

    /** Appends ` key="value",` to an Authorization header, both percent-encoded; a null value is left out. */
    public static void a(StringBuilder header, String key, String value) {
        if (value != null) {
            header.append(' ').append(percentEncode(key)).append("=\"").append(percentEncode(value)).append("\",");
        }
    }

    /** The HMAC-SHA1 signing key: consumer secret and token secret, each percent-encoded, joined by '&'. */
    public String b() {
        String tokenSecret = b != null ? b.secret : null;
        return percentEncode(a.getConsumerSecret()) + "&" + percentEncode(tokenSecret);
    }

    /** RFC 3986 percent-encoding; null gives "". */
    private static String percentEncode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
