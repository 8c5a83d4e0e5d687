// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core), which no registry serves: the
// base of the tokens, with the time it was made.
package com.twitter.sdk.android.core;

public abstract class AuthToken {
    protected final long createdAt;

    protected AuthToken(long createdAt) {
        this.createdAt = createdAt;
    }

    public abstract boolean isExpired();
}
