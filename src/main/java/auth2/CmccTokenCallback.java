/*
 * Handles the GenTokenListener result from the SDK and turns it into exactly one report on
 * PhoneAuthManager. A usable token is handed to buildAndReportToken, which wraps it and reports
 * success. Every other outcome is reported as code 2003, and a thrown exception is reported as
 * 1014. Every duration is SystemClock.uptimeMillis minus startTime, and startTime and baseTime are
 * forwarded unchanged.
 */
package auth2;

import android.os.SystemClock;

import com.cmic.gen.sdk.auth.GenTokenListener;

import org.json.JSONObject;

import app.account.util.AccountUtils;
import common2.AuthUtils;

public final class CmccTokenCallback implements GenTokenListener {
    public final PhoneAuthManager manager;
    public final String requestId, bizType;
    /**
     * Filled from startCmccAuth's first and second long arguments. startAuth passes its own
     * baseTime first, so startTime here holds startAuth's baseTime.
     */
    public final long startTime, baseTime;

    public CmccTokenCallback(PhoneAuthManager manager, String requestId, String bizType, long startTime, long baseTime) {
        this.manager = manager;
        this.requestId = requestId;
        this.bizType = bizType;
        this.startTime = startTime;
        this.baseTime = baseTime;
    }

    @Override
    public final void onGetTokenComplete(int code, JSONObject result) {
        try {
            // Three failure shapes share reported code 2003: no token key, a rejected token, and a
            // null result.
            if (result != null) {
                if (result.has("token")) {
                    String token = result.optString("token");
                    int resultCode = result.optInt("resultCode");
                    // Success needs both a non-empty token and resultCode 103000. For example,
                    // token "abc" with resultCode 103001 still goes to the 2003 report.
                    if (token.isEmpty() || resultCode != 103000) {
                        PhoneAuthManager authManager = this.manager;
                        String id = this.requestId;
                        authManager.reportResult(2003, id, AuthUtils.buildResult(2003, AccountUtils.getErrorDescription(result), "getPhoneInfo()" + result.toString()), AccountUtils.getResultDescription(result), SystemClock.uptimeMillis() - this.startTime, this.startTime, this.baseTime);
                        return;
                    }
                    // The empty string fills buildAndReportToken's code argument. That value is
                    // only written into the payload for bizType "3" or "7", and startAuth passes
                    // only "1" or "5" to this path.
                    PhoneAuthManager.buildAndReportToken(this.manager, this.requestId, token, "", this.bizType, this.startTime, this.baseTime);
                    return;
                }
                PhoneAuthManager authManager = this.manager;
                String id = this.requestId;
                authManager.reportResult(2003, id, AuthUtils.buildResult(2003, AccountUtils.getErrorDescription(result), "getPhoneInfo()" + result.toString()), AccountUtils.getResultDescription(result), SystemClock.uptimeMillis() - this.startTime, this.startTime, this.baseTime);
                return;
            }
            // Reached only when result is null, so the detail text ends in getPhoneInfo()null. The
            // code inside the built result is 1023, while the reported code stays 2003.
            PhoneAuthManager authManager = this.manager;
            String id = this.requestId;
            authManager.reportResult(2003, id, AuthUtils.buildResult(1023, "SDK\u83b7\u53d6token\u5931\u8d25", "getPhoneInfo()" + (result != null ? result.toString() : null)), "SDK\u83b7\u53d6token\u5931\u8d25", SystemClock.uptimeMillis() - this.startTime, this.startTime, this.baseTime);
        } catch (Exception exception) {
            // Any exception above, including one thrown by the reporting calls, lands here. It is
            // reported as 1014, with the exception's simple class name as the description.
            exception.printStackTrace();
            exception.toString();
            PhoneAuthManager authManager = this.manager;
            String id = this.requestId;
            authManager.reportResult(1014, id, AuthUtils.buildResult(1014, exception.getClass().getSimpleName(), new StringBuilder("mCMCCAuth--Exception_e=").append(exception.toString()).toString()), exception.getClass().getSimpleName(), SystemClock.uptimeMillis() - this.startTime, this.startTime, this.baseTime);
        }
    }
}
