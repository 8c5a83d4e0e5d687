// Stand-in for the older China Unicom one-key login SDK (com.sdk.mobile), which no registry
// serves. It answers as on a device without a China Unicom SIM: the request for an authorisation
// code fails, delivered on the main thread.
package com.sdk.mobile.manager.oauth.cucc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sdk.base.api.CallBack;
import com.sdk.base.module.manager.SDKManager;

import java.util.UUID;

public class OauthManager {
    /** The status of a request made with no usable SIM card. */
    public static final int STATUS_NO_SIM = 302001;

    private static OauthManager instance;

    public static synchronized OauthManager getInstance(Context context) {
        if (instance == null) {
            instance = new OauthManager();
        }
        return instance;
    }

    public <T> void getAuthoriseCode(int timeoutSeconds, CallBack<T> callBack) {
        String msg = SDKManager.isInitialised() ? "no SIM card, or the SIM is not a China Unicom card" : "SDK not initialised";
        String seq = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> callBack.onFailed(1, STATUS_NO_SIM, msg, seq));
    }
}
