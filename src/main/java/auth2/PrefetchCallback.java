/*
 * Receives the result of a prefetch request to the carrier SDK and turns it into a success or
 * failure report on a PhoneResultHandler. With code 0 and both fakeMobile and accessCode present,
 * the values are cached in preferences with an expiry time before code 1022 is reported. Any other
 * outcome, including onFailed, reports 1023, and an exception while handling reports 1014. Every
 * report carries the task id, SIM slot, request time and timeout given at construction, plus the
 * uptime elapsed since startUptime.
 */
package auth2;

import android.os.SystemClock;

import com.sdk.base.api.CallBack;

import org.json.JSONObject;

import app.support.PreferenceUtils;
import common2.AuthUtils;
import config.AppConstants;

/**
 * 联通预取号回调
 */
public final class PrefetchCallback implements CallBack<Object> {

    /**
     * Supplies the Context for preference storage and receives every success and failure report.
     */
    public final PhoneResultHandler client;
    /**
     * Prepended to the accessCode before it is stored.
     */
    public final String accessPrefix;
    public final String taskId;
    public final int simSlot;
    /**
     * Must come from SystemClock.uptimeMillis, since each report's duration subtracts it from that
     * clock.
     */
    public final long startUptime;
    public final long requestTime;
    public final long timeoutMillis;

    public PrefetchCallback(PhoneResultHandler client, String accessPrefix, String taskId, int simSlot, long startUptime,
                     long requestTime, long timeoutMillis) {
        this.client = client;
        this.accessPrefix = accessPrefix;
        this.taskId = taskId;
        this.simSlot = simSlot;
        this.startUptime = startUptime;
        this.requestTime = requestTime;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void onSuccess(int code, String msg, int status, Object responseBody, String requestId) {
        try {
            if (AppConstants.version != 0) {
            }
            if (code == 0) {
                // A null responseBody or non-JSON text throws here and is reported as 1014 by the
                // catch.
                JSONObject jSONObject = new JSONObject(responseBody.toString());
                String fakeMobile = jSONObject.optString("fakeMobile");
                String accessCode = jSONObject.optString("accessCode");
                if (AuthUtils.isNotEmpty(fakeMobile)
                        && AuthUtils.isNotEmpty(accessCode)) {
                    // cuccPreFlag is a lifetime in seconds and defaults to 1800. timeend is the
                    // wall-clock expiry in milliseconds, for example 1800 × 1000 = 1,800,000 ms,
                    // thirty minutes after now.
                    long cuCCPreFlag = PreferenceUtils.getLong(client.context, "cuccPreFlag", 1800L);
                    long timeend = cuCCPreFlag * 1000L + System.currentTimeMillis();
                    PreferenceUtils.putLong(client.context, "timeend", timeend);
                    PreferenceUtils.putString(client.context, "cucc_fakeMobile", fakeMobile);
                    PreferenceUtils.putString(client.context, "cucc_accessCode", accessPrefix + accessCode);
                    long nowUptime = SystemClock.uptimeMillis();
                    client.reportSuccess(taskId, AuthUtils.buildResult(1022,
                            "\u9884\u53d6\u53f7\u6210\u529f", "\u9884\u53d6\u53f7\u6210\u529f"), taskId, simSlot, nowUptime - startUptime,
                            requestTime, timeoutMillis, false, "预取号成功");
                } else {
                    // The third buildResult argument packs code, msg, status, raw response and
                    // request id into one diagnostic string, and status is also passed as text.
                    client.reportFailure(1023, taskId, AuthUtils.buildResult(status,
                                    msg, "_code=" + code + "_msg=" + msg + "_status=" + status + "_response=" + responseBody + "_seq=" + requestId),
                            simSlot, status + "", msg, SystemClock.uptimeMillis() - startUptime,
                            requestTime, timeoutMillis, false);
                }
            } else {
                client.reportFailure(1023, taskId, AuthUtils.buildResult(status,
                                msg, "_code=" + code + "_msg=" + msg + "_status=" + status + "_response=" + responseBody + "_seq=" + requestId),
                        simSlot, status + "", msg,SystemClock.uptimeMillis() - startUptime,
                        requestTime, timeoutMillis, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
            String tag = e.toString();
            if (AppConstants.version != 0) {
            }
            client.reportFailure(1014, taskId,
                    AuthUtils.buildResult(1014, e.getClass().getSimpleName(),
                            new StringBuilder("mOperatePreCUCC--Exception_e=").append(e.toString()).toString()), simSlot, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - startUptime,
                    requestTime, timeoutMillis, false);
        }
    }

    @Override
    public void onFailed(int code, int status, String msg, String requestId) {
        if (AppConstants.version != 0) {
        }
        client.reportFailure(1023, taskId, AuthUtils.buildResult(status,
                        msg, "_code=" + code + "_msg=" + msg + "_status=" + status + "_seq=" + requestId),
                simSlot, status + "", msg, SystemClock.uptimeMillis() - startUptime, requestTime,
                timeoutMillis, false);
    }
}
