/*
 * Attaches guest credentials to outgoing OkHttp requests. intercept asks getGuestSession for the
 * active session. Under a lock on the shared provider, getGuestSession requests a new guest token
 * when the session or its token is missing or expired. It then blocks on a one-count latch, which
 * it hands to the callback together with the provider, and rereads the active session once the
 * latch is released. If a token results, the request is rebuilt with Authorization and
 * x-guest-token headers; otherwise it is sent unchanged.
 */
package auth;

import session.GuestSession;
import session.GuestSessionProvider;
import session.GuestTokenCallback;
import app.payment.LogManager;
import session.SessionManager;

import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the guest token authorization headers to API calls, fetching a new guest auth token
 * first when none is stored or the stored one has expired.
 */
public final class GuestTokenInterceptor implements Interceptor {
    public final GuestSessionProvider tokenStore;

    public GuestTokenInterceptor(GuestSessionProvider tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();

        GuestSession guestSession = getGuestSession();

        // A null session yields a null token, which sends the request down the unsigned path
        // below.
        final GuestAuthToken guestAuthToken = guestSession == null ? null : (GuestAuthToken) guestSession.getAuthToken();

        if (guestAuthToken != null) {
            final Request.Builder builder = request.newBuilder();
            // The value is the token type, a space, then the access token; type "T" and access
            // token "A" give "T A".
            builder.header("Authorization", guestAuthToken.getTokenType() + " "
                    + guestAuthToken.getAccessToken());
            builder.header("x-guest-token", guestAuthToken.getGuestToken());

            return chain.proceed(builder.build());
        }

        return chain.proceed(request);
    }

    private GuestSession getGuestSession() {
        GuestSession guestSession;

        // Holding the provider's lock makes concurrent callers queue. A later caller rereads the
        // session the first one stored and, if it is valid, skips its own token request.
        synchronized (tokenStore) {
            guestSession = (GuestSession) ((SessionManager) tokenStore.sessionManager).getActiveSession();
            if (guestSession == null || guestSession.getAuthToken() == null || ((GuestAuthToken) guestSession.getAuthToken()).isExpired()) {
                LogManager.getLogger().getClass();
                final CountDownLatch latch = new CountDownLatch(1);
                tokenStore.authService.requestGuestToken(new GuestTokenCallback(tokenStore, latch));
                try {
                    // Blocks, with no timeout, until GuestTokenCallback counts the latch down. The
                    // lock is still held while waiting.
                    latch.await();
                } catch (InterruptedException ignored) {
                    ((SessionManager) tokenStore.sessionManager).clearActiveSession();
                }

                // Picks up whatever session the callback stored. After an interrupt this is null
                // because the session was cleared, so intercept proceeds without headers.
                guestSession = (GuestSession) ((SessionManager) tokenStore.sessionManager).getActiveSession();
            }
        }
        return guestSession;
    }
}
