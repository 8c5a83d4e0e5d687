// Stand-in for the China Telecom one-key login SDK (cn.com.chinatelecom.account.api), which no
// registry serves. It answers as on a device without a China Telecom SIM: the pre-login fails
// with no number or access code, delivered on the main thread.
package cn.com.chinatelecom.account.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class CtAuth {
    /** The result code for a request made with no usable SIM card. */
    public static final int RESULT_NO_SIM = -8001;

    private static CtAuth instance;

    public static synchronized CtAuth getInstance() {
        if (instance == null) {
            instance = new CtAuth();
        }
        return instance;
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("result", RESULT_NO_SIM);
            result.put("msg", "no SIM card, or the SIM is not a China Telecom card");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result.toString()));
    }
}
