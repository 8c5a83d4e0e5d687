/*
 * Handles the carrier SDK's pre-fetch callback, classifies the JSON result and forwards it to a
 * PhoneResultHandler, using timings fixed at construction. On success it also stores an expiry
 * time in the timeend preference, which requestAuthToken and OneKeyLoginHelper later reset to
 * zero.
 */
package auth2;

import android.os.SystemClock;

import com.cmic.gen.sdk.auth.GenTokenListener;

import org.json.JSONObject;

import app.account.util.AccountUtils;
import common2.AuthUtils;
import app.support.PreferenceUtils;

public final class PreGetPhoneListener implements GenTokenListener {
    public final String requestId;
    public final int operator;
    /**
     * startUptime is subtracted from the uptime at callback time to give the elapsed value;
     * baseUptime and timestamp are passed through unchanged.
     */
    public final long startUptime, baseUptime, timestamp;
    public final PhoneResultHandler callback;

    @Override
    public final void onGetTokenComplete(int unusedCode, JSONObject jsonObject) {
        try {
            // A null object, or one without resultCode, is a 1023 failure whose detail text
            // carries the raw JSON, or null.
            if (jsonObject == null || !jsonObject.has("resultCode")) {
                callback.reportFailure(1023, requestId, AuthUtils.buildResult(1023, "预取号失败", "getPhoneInfo()" + (jsonObject != null ? jsonObject.toString() : null)), operator, "1023", "预取号失败", SystemClock.uptimeMillis() - startUptime, baseUptime, timestamp, false);
            } else {
                int rtnCode = jsonObject.optInt("resultCode");
                // 103000 is the only success code. Any other value is reported as 1023, with that
                // value as the tip code and the description from AccountUtils.
                if (rtnCode == 103000) {
                    String result = AuthUtils.buildResult(1022, "\u9884\u53d6\u53f7\u6210\u529f", "\u9884\u53d6\u53f7\u6210\u529f");
                    callback.reportSuccess(requestId, result, requestId, operator, SystemClock.uptimeMillis() - startUptime, baseUptime, timestamp, false, "\u9884\u53d6\u53f7\u6210\u529f");
                    // cmccPreFlag is in seconds (default 3600), so the expiry is now plus
                    // 3,600,000 ms, one hour ahead.
                    long preGetPhoneTime = PreferenceUtils.getLong(callback.context, "cmccPreFlag", 3600L);
                    PreferenceUtils.putLong(callback.context, "timeend", preGetPhoneTime * 1000L + System.currentTimeMillis());
                } else {
                    String errorDesc = AccountUtils.getErrorDescription(jsonObject);
                    callback.reportFailure(1023, requestId, AuthUtils.buildResult(rtnCode, errorDesc, "getPhoneInfo()" + jsonObject.toString()), operator, rtnCode + "", errorDesc, SystemClock.uptimeMillis() - startUptime, baseUptime, timestamp, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            // Any exception in the try block, including one thrown by the handler, becomes code
            // 1014.
            callback.reportFailure(1014, requestId, AuthUtils.buildResult(1014, e.getClass().getSimpleName(), new StringBuilder("mOperatePreCMCC--Exception_e=").append(e.toString()).toString()), operator, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - startUptime, baseUptime, timestamp, false);
        }
    }

    public PreGetPhoneListener(PhoneResultHandler callback, String requestId, int operator, long startUptime, long baseUptime, long timestamp) {
        this.callback = callback;
        this.requestId = requestId;
        this.operator = operator;
        this.startUptime = startUptime;
        this.baseUptime = baseUptime;
        this.timestamp = timestamp;
    }
}
