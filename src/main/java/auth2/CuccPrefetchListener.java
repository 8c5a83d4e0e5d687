/*
 * Handles a prefetch result whose JSON holds a resultCode, a resultMsg and a nested JSON string in
 * resultData. When mobile and accessCode are both present, it caches them in preferences with an
 * expiry time and reports success. In every other case it reports a failure through the
 * PhoneResultHandler. The report fields and timing are the same as in CtccPrefetchListener.
 */
package auth2;

import android.os.SystemClock;

import com.unikuwei.mianmi.account.shield.ResultListener;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;

import app.support.PreferenceUtils;
import common2.AuthUtils;

import org.json.JSONObject;

/**
 * Cucc preFecth回调
 */

public final class CuccPrefetchListener implements ResultListener {
    public final PhoneResultHandler prefetcher;
    public final String accessPrefix;
    public final String requestId;
    public final int slot;

    public final long startTime;
    public final long netTime;
    public final long loadTime;

    public CuccPrefetchListener(PhoneResultHandler phoneResultHandler, String accessPrefix, String requestId, int slot, long startTime, long netTime, long loadTime) {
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
            // Runs first inside the try, before any parsing, so the network is released on every
            // outcome, including parse errors.
            UniAccountHelper.getInstance().releaseNetwork();
            JSONObject response = new JSONObject(result);
            // A missing or non-numeric resultCode reads as 0, which counts as success.
            int resultCode = response.optInt("resultCode");
            // resultData is a string that holds JSON; the JSONObject constructor parses it a
            // second time further down.
            String resultData = response.optString("resultData");
            String resultMsg = response.optString("resultMsg");
            if(resultCode == 0) {
                if(AuthUtils.isNotEmpty(resultData)) {
                    // If the nested string is malformed, the constructor throws, and the catch
                    // below reports the error as 1014.
                    JSONObject data = new JSONObject(resultData);
                    String mobile = data.optString("mobile");
                    String accessCode = data.optString("accessCode");
                    if(AuthUtils.isNotEmpty(mobile) && AuthUtils.isNotEmpty(accessCode)) {
                        // cuccPreFlag holds seconds and defaults to 1800, giving an expiry of now
                        // plus 1800000 ms, or 30 minutes. The key "timeend" is the same one the
                        // Ctcc listener writes, so the later write wins.
                        long timeEnd = (PreferenceUtils.getLong(this.prefetcher.context, "cuccPreFlag", 1800L) * 1000L) + System.currentTimeMillis();
                        PreferenceUtils.putLong(this.prefetcher.context, "timeend", timeEnd);
                        PreferenceUtils.putString(this.prefetcher.context, "cucc_fakeMobile", mobile);
                        PreferenceUtils.putString(this.prefetcher.context, "cucc_accessCode", this.accessPrefix + accessCode);
                        // resultMsg from the response is used as the success message, in place of
                        // a fixed text.
                        this.prefetcher.reportSuccess(this.requestId, AuthUtils.buildResult(1022, resultMsg, "预取号成功"), this.requestId, this.slot, SystemClock.uptimeMillis() - this.startTime, this.netTime, this.loadTime, false, resultMsg);
                    } else {
                        this.prefetcher.reportFailure(1023, this.requestId, AuthUtils.buildResult(resultCode, resultMsg, result), this.slot, "" + resultCode, resultMsg, SystemClock.uptimeMillis() - this.startTime, this.netTime, this.loadTime, false);
                    }
                } else {
                    this.prefetcher.reportFailure(1023, this.requestId, AuthUtils.buildResult(resultCode, resultMsg, result), this.slot, "" + resultCode, resultMsg, SystemClock.uptimeMillis() - this.startTime, this.netTime, this.loadTime, false);
                }
            } else {
                this.prefetcher.reportFailure(1023, this.requestId, AuthUtils.buildResult(resultCode, resultMsg, result), this.slot, "" + resultCode, resultMsg, SystemClock.uptimeMillis() - this.startTime, this.netTime, this.loadTime, false);
            }
        } catch(Exception e) {
            e.printStackTrace();
            new StringBuilder().append("mOperatePreCUCC--Exception_e=").append(e);
            this.prefetcher.reportFailure(1014, this.requestId, AuthUtils.buildResult(1014, e.getClass().getSimpleName(), "mOperatePreCUCC--Exception_e=" + e.toString()), this.slot, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - this.startTime, this.netTime, this.loadTime, false);
        }
    }
}
