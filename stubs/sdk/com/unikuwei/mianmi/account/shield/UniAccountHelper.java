// Stand-in for the China Unicom one-key login SDK (com.unikuwei.mianmi), which no registry
// serves. It answers as on a device without a China Unicom SIM: number verification fails with
// no access code, delivered on the main thread.
package com.unikuwei.mianmi.account.shield;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class UniAccountHelper {
    /** The result code for a request made with no usable SIM card. */
    public static final int CODE_NO_SIM = 1;

    private static UniAccountHelper instance;
    private String clientId;

    public static synchronized UniAccountHelper getInstance() {
        if (instance == null) {
            instance = new UniAccountHelper();
        }
        return instance;
    }

    public void init(Context context, String clientId, String clientSecret) {
        this.clientId = clientId;
    }

    public void mobileAuth(int timeoutMillis, ResultListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", CODE_NO_SIM);
            result.put("resultMsg", clientId == null ? "not initialised" : "no SIM card, or the SIM is not a China Unicom card");
            result.put("resultData", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result.toString()));
    }

    /** Releases the mobile-data route the SDK holds during a request; none is taken here. */
    public void releaseNetwork() {
    }
}
