// Stand-in for the shared state of the carriers' one-key login SDK (under the name the app's code
// gives it), a vendor AAR that no registry serves: the context and China Mobile helper set at init,
// the page configs, and the listeners that the prefetch, the auth page and its actions report to.
package authcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import org.json.JSONException;
import org.json.JSONObject;

import auth2.AuthState;
import authlistener.AuthActionListener;
import authlistener.AuthLoginListener;
import authlistener.AuthPhoneInfoListener;
import authlistener.AuthResultListener;

import com.cmic.gen.sdk.auth.GenAuthnHelper;

public final class AuthReporter {
    private static final AuthReporter INSTANCE = new AuthReporter();

    public volatile Context context;
    public volatile GenAuthnHelper authHelper;
    public volatile String appId;
    public volatile AuthPhoneInfoListener prepareCallback;
    public volatile AuthLoginListener loginCallback;
    public volatile AuthResultListener loginParams;
    public volatile AuthActionListener bindCallback;
    public volatile AuthState portraitAuthState;
    public volatile AuthState landscapePortraitAuthState;
    public volatile Object loginProperty;
    public volatile boolean finishActivity;
    /** The prefetched (masked) number; none without a SIM. */
    public volatile String phone;
    /** The auth page's agreement box and its loading tip, while the page is open. */
    public volatile CheckBox agreementCheckBox;
    public volatile View tipView;
    /** Uptime and wall-clock time at which each step (1 init, 2 prefetch, 3 auth page) last began. */
    public final long[] stepUptime = new long[4];
    public final long[] stepTime = new long[4];

    public static AuthReporter getInstance() {
        return INSTANCE;
    }

    /** Records when a step began; operator is the carrier, when known. */
    public void reportStep(long uptime, String operator, long time, int step) {
        stepUptime[step] = uptime;
        stepTime[step] = time;
    }

    /** The SDK's JSON answer: its code and message, with the carrier's code and description. */
    public static String result(int code, String message, String innerCode, String innerDesc) {
        try {
            return new JSONObject().put("code", code).put("message", message)
                    .put("innerCode", innerCode).put("innerDesc", innerDesc).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs a listener call on the main thread, as the SDK delivers its answers. */
    public static void post(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }
}
