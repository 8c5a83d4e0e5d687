/*
 * Handles the JSON result of a number prefetch. When the result is complete, it caches the number,
 * access code and gwAuth in preferences with an expiry time and reports success. In every other
 * case it reports a failure through the PhoneResultHandler. Each report carries the request id,
 * the slot, the uptime elapsed since startTime, and the netTime and loadTime given to the
 * constructor. All preference reads and writes use the handler's context.
 */
package auth2;

import android.os.SystemClock;

import cn.com.chinatelecom.account.api.ResultListener;

import app.account.util.AccountUtils;
import app.support.PreferenceUtils;
import common2.AuthUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ctcc preFecth回调
 */

public final class CtccPrefetchListener implements ResultListener {
    /**
     * Supplies the context for preference access and receives every success and failure report
     * made by this listener.
     */
    public final PhoneResultHandler prefetcher;
    /**
     * Prepended to the accessCode before it is stored, so the stored value is accessPrefix
     * followed by accessCode.
     */
    public final String accessPrefix;
    public final String requestId;
    public final int slot;

    /**
     * Subtracted from SystemClock.uptimeMillis() in every report, so it has to be an uptime
     * reading and not a wall-clock time.
     */
    public final long startTime;
    /**
     * Passed through unchanged to every report, together with loadTime.
     */
    public final long netTime;
    public final long loadTime;

    public CtccPrefetchListener(PhoneResultHandler phoneResultHandler, String accessPrefix, String requestId, int slot, long startTime, long netTime, long loadTime) {
        this.prefetcher = phoneResultHandler;
        this.accessPrefix = accessPrefix;
        this.requestId = requestId;
        this.slot = slot;
        this.startTime = startTime;
        this.netTime = netTime;
        this.loadTime = loadTime;
    }

    @Override
    public final void onResult(String result) {
        try {
            // A result that isNotEmpty rejects skips parsing and takes the failure branch with the
            // fixed code "1003".
            if(AuthUtils.isNotEmpty(result)) {
                JSONObject response = new JSONObject(result);
                // optInt returns 0 when "result" is missing or not numeric, so a response without
                // that key follows the success path.
                int resultCode = response.optInt("result");
                if(resultCode == 0) {
                    JSONObject data = response.optJSONObject("data");
                    if(data != null) {
                        String number = data.optString("number");
                        String accessCode = data.optString("accessCode");
                        String gwAuth = data.optString("gwAuth");
                        // All three values are required; optString gives an empty string for a
                        // missing key, and that string fails this check.
                        if(AuthUtils.isNotEmpty(number) && AuthUtils.isNotEmpty(accessCode) && AuthUtils.isNotEmpty(gwAuth)) {
                            // ctccPreFlag holds seconds and defaults to 600. With 600, the expiry
                            // is now plus 600000 ms, which is ten minutes of wall-clock time.
                            long timeEnd = (PreferenceUtils.getLong(this.prefetcher.context, "ctccPreFlag", 600L) * 1000L) + System.currentTimeMillis();
                            PreferenceUtils.putLong(this.prefetcher.context, "timeend", timeEnd);
                            PreferenceUtils.putString(this.prefetcher.context, "ctcc_number", number);
                            PreferenceUtils.putString(this.prefetcher.context, "ctcc_accessCode", this.accessPrefix + accessCode);
                            PreferenceUtils.putString(this.prefetcher.context, "ctcc_gwAuth", gwAuth);
                            // Code 1022 marks a successful prefetch. It is sent only after all
                            // four preference writes are done.
                            this.prefetcher.reportSuccess(this.requestId, AuthUtils.buildResult(1022, "预取号成功", "预取号成功"), this.requestId, this.slot, SystemClock.uptimeMillis() - this.startTime, this.netTime, this.loadTime, false, "预取号成功");
                        } else {
                            // Result code 0 but one or more fields empty: the report carries 1023
                            // and the carrier's code as a string.
                            this.prefetcher.reportFailure(1023, this.requestId, AuthUtils.buildResult(resultCode, AccountUtils.parseMessage(result), result), this.slot, "" + resultCode, AccountUtils.parseMessage(result), SystemClock.uptimeMillis() - this.startTime, this.netTime, this.loadTime, false);
                        }
                    } else {
                        this.prefetcher.reportFailure(1023, this.requestId, AuthUtils.buildResult(resultCode, AccountUtils.parseMessage(result), result), this.slot, "" + resultCode, AccountUtils.parseMessage(result), SystemClock.uptimeMillis() - this.startTime, this.netTime, this.loadTime, false);
                    }
                } else {
                    this.prefetcher.reportFailure(1023, this.requestId, AuthUtils.buildResult(resultCode, AccountUtils.parseMessage(result), result), this.slot, "" + resultCode, AccountUtils.parseMessage(result), SystemClock.uptimeMillis() - this.startTime, this.netTime, this.loadTime, false);
                }
            } else {
                // buildResult gets 1023 here, while the separate code field is "1003".
                this.prefetcher.reportFailure(1023, this.requestId, AuthUtils.buildResult(1023, AccountUtils.parseMessage(result), result), this.slot, "1003", "电信SDK未知异常", SystemClock.uptimeMillis() - this.startTime, this.netTime, this.loadTime, false);
            }
        } catch(JSONException e) {
            e.printStackTrace();
            e.toString();
            // Parse failures are reported as 1014, with the exception's simple class name as the
            // message.
            this.prefetcher.reportFailure(1014, this.requestId, AuthUtils.buildResult(1014, e.getClass().getSimpleName(), "mOperatePreCTCC--Exception_e=" + e.toString()), this.slot, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - this.startTime, this.netTime, this.loadTime, false);
        }
    }
}
