// Stand-in for the number prefetch of the carriers' one-key login SDK (under the name the app's
// code gives it), a vendor AAR that no registry serves. It asks the carrier (the China Mobile
// stand-in, which answers as on a device without a SIM) for the number and hands the outcome to
// the reporter's prepare callback.
package auth2;

import android.content.Context;
import android.os.SystemClock;

import org.json.JSONObject;

import authcore.AuthReporter;
import authlistener.AuthPhoneInfoListener;

import com.cmic.gen.sdk.auth.GenAuthnHelper;

public final class PhoneResultHandler {
    private static final PhoneResultHandler INSTANCE = new PhoneResultHandler();

    public volatile Context context;
    public volatile GenAuthnHelper helper;
    /** 0 idle, 1 prefetching, 2 done. */
    public volatile int state;

    public static PhoneResultHandler getInstance() {
        return INSTANCE;
    }

    /** Asks the carrier for the number; the carrier's answer code 103000 means a number came. */
    public void prefetch() {
        long start = SystemClock.uptimeMillis();
        String requestId = "" + System.currentTimeMillis();
        if (context == null || helper == null) {
            reportFailure(1023, requestId, AuthReporter.result(1023, "预取号失败", "1023", "未初始化"), 0, "1023", "未初始化", 0L, 0L, 0L, false);
            return;
        }
        state = 1;
        helper.getPhoneInfo(AuthReporter.getInstance().appId, null, (code, json) -> {
            JSONObject answer = json != null ? json : new JSONObject();
            int carrierCode = answer.optInt("resultCode");
            long elapsed = SystemClock.uptimeMillis() - start;
            if (carrierCode == 103000) {
                reportSuccess(requestId, AuthReporter.result(1022, "预取号成功", "103000", "预取号成功"), requestId, 0, elapsed, 0L, 0L, false, "预取号成功");
            } else {
                String desc = answer.optString("resultDesc");
                reportFailure(1023, requestId, AuthReporter.result(1023, "预取号失败", "" + carrierCode, desc), 0, "" + carrierCode, desc, elapsed, 0L, 0L, false);
            }
        });
    }

    /** A failed prefetch: code and the SDK's JSON answer go to the prepare callback. */
    public void reportFailure(int code, String requestId, String result, int slot, String innerCode, String innerDesc, long elapsed, long netTime, long loadTime, boolean retry) {
        state = 2;
        AuthPhoneInfoListener listener = AuthReporter.getInstance().prepareCallback;
        if (listener != null) {
            AuthReporter.post(() -> listener.onPhoneInfo(code, result));
        }
    }

    /** A prefetched number: 1022 and the SDK's JSON answer go to the prepare callback. */
    public void reportSuccess(String requestId, String result, String operator, int slot, long elapsed, long netTime, long loadTime, boolean retry, String message) {
        state = 2;
        AuthPhoneInfoListener listener = AuthReporter.getInstance().prepareCallback;
        if (listener != null) {
            AuthReporter.post(() -> listener.onPhoneInfo(1022, result));
        }
    }
}
