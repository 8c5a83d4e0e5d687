// Stand-in for the China Mobile one-key login SDK (com.cmic.gen.sdk), which no registry serves.
// It answers as on a device without a China Mobile SIM: every token request fails with no token,
// delivered on the main thread like the SDK's own callbacks.
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GenAuthnHelper {
    /** The result code for a request made with no usable SIM card. */
    public static final int CODE_NO_SIM = 200010;

    private static GenAuthnHelper instance;
    private long overTimeMillis = 8000L;

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper();
        }
        return instance;
    }

    public void setOverTime(long millis) {
        overTimeMillis = millis;
    }

    /** Number verification: answers with no token. */
    public void mobileAuth(String appId, String appKey, GenTokenListener listener) {
        answerNoSim(listener);
    }

    /** Number prefetch: answers with no number. */
    public void getPhoneInfo(String appId, String appKey, GenTokenListener listener) {
        answerNoSim(listener);
    }

    /** One-key login: answers with no token, and no auth page is opened. */
    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        answerNoSim(listener);
    }

    /** Closes the auth page; none is ever open here. */
    public void quitAuthActivity() {
    }

    private void answerNoSim(GenTokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", CODE_NO_SIM);
            result.put("resultDesc", "no SIM card, or the SIM is not a China Mobile card");
            result.put("overTime", overTimeMillis);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetTokenComplete(CODE_NO_SIM, result));
    }
}
