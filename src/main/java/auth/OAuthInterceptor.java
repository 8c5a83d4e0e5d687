/*
 * Signs each OkHttp request with an OAuth Authorization header. intercept rebuilds the URL with
 * every query name and value re-encoded through AccountUtils.encodeRfc3986. It then passes the
 * auth config, the session's token, the method, the rebuilt URL and the form parameters from
 * createHashMap to AppHelper.buildOAuthHeader. The request that is sent carries that same
 * re-encoded URL, so the signed URL and the sent URL are identical.
 */
package auth;

import com.twitter.sdk.android.core.Session;

import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;

import app.account.util.AccountUtils;

import app.utils.AppHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * {@link okhttp3.Interceptor} implementation that re-encodes the query parameters of an OkHttp
 * {@link Request} and signs it with an OAuth authorization header.
 */
public final class OAuthInterceptor implements Interceptor {
    public final Session<? extends TwitterAuthToken> tokenProvider;
    public final TwitterAuthConfig authConfig;

    public OAuthInterceptor(final Session<? extends TwitterAuthToken> tokenProvider, final TwitterAuthConfig authConfig) {
        this.tokenProvider = tokenProvider;
        this.authConfig = authConfig;
    }

    @Override
    public final Response intercept(final Chain chain) throws IOException {
        final Request request = chain.request();
        final Request.Builder requestBuilder = request.newBuilder();
        final HttpUrl url = request.url();
        // Clearing the query lets the loop re-add every parameter in its original order, now in
        // the re-encoded form.
        final HttpUrl.Builder newUrlBuilder = url.newBuilder().query(null);

        int queryParamSize = url.querySize();

        for (int i = 0; i < queryParamSize; i++) {
            // The encoded variant is used so OkHttp does not percent-encode the already encoded
            // text a second time.
            newUrlBuilder
                    .addEncodedQueryParameter(
                            AccountUtils.encodeRfc3986(url.queryParameterName(i)),
                            AccountUtils.encodeRfc3986(url.queryParameterValue(i)));
        }

        // This snapshot exists only to feed the signer. The header is then set on the same
        // builder, whose URL is already the re-encoded one.
        final Request rebuiltRequest = requestBuilder.url(newUrlBuilder.build()).build();
        requestBuilder.header("Authorization", AppHelper.buildOAuthHeader(authConfig,
                tokenProvider.getAuthToken(), null, rebuiltRequest.method(), rebuiltRequest.url().toString(),
                createHashMap(rebuiltRequest)));
        return chain.proceed(requestBuilder.build());
    }

    /**
     * Collects form fields for the signature, but only for POST requests with a FormBody. Keys are
     * the encoded names and values the decoded values. A repeated name keeps its last value, and
     * any other method or body type yields an empty map.
     */
    private HashMap<String, String> createHashMap(final Request request) {
        final HashMap<String, String> params = new HashMap<>();
        if ("POST".equals(request.method().toUpperCase(Locale.US))) {
            final RequestBody body = request.body();
            if (body instanceof FormBody) {
                final FormBody formBody = (FormBody) body;

                for (int i = 0; i < formBody.size(); i++) {
                    params.put(
                            formBody.encodedName(i),
                            formBody.value(i));
                }
            }
        }
        return params;
    }
}
