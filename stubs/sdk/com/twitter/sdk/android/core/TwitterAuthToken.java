// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core), which no registry serves: a
// user's OAuth 1.0a token and secret.
package com.twitter.sdk.android.core;

public class TwitterAuthToken extends AuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        super(System.currentTimeMillis());
        this.token = token;
        this.secret = secret;
    }

    /** User tokens do not expire. */
    @Override
    public boolean isExpired() {
        return false;
    }
}
