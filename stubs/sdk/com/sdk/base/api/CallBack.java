// Stand-in for the older China Unicom one-key login SDK (com.sdk.base / com.sdk.mobile), which no
// registry serves: the callback of an authorisation request.
package com.sdk.base.api;

public interface CallBack<T> {
    void onSuccess(int code, String msg, int status, T response, String seq);

    void onFailed(int code, int status, String msg, String seq);
}
