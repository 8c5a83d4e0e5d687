// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core), which no registry serves: a
// guest token, good for three hours from when it was made.
package com.twitter.sdk.android.core.internal.oauth;

import com.twitter.sdk.android.core.AuthToken;

public class GuestAuthToken extends AuthToken {
    private static final long LIFETIME_MILLIS = 3L * 60 * 60 * 1000;

    private final String tokenType;
    private final String accessToken;
    private final String guestToken;

    public GuestAuthToken(String tokenType, String accessToken, String guestToken) {
        super(System.currentTimeMillis());
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.guestToken = guestToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getGuestToken() {
        return guestToken;
    }

    @Override
    public boolean isExpired() {
        return System.currentTimeMillis() >= createdAt + LIFETIME_MILLIS;
    }
}
