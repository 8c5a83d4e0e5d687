/*
 * Picks a carrier authentication path from stored preference switches, starts the matching SDK
 * request, and funnels outcomes into reportResult or reportSuccess. startAuth saves a fresh uuid,
 * chooses the path and a bizType code, and calls a start method. Each start method reads
 * credentials and a timeout from preferences and gives its listener a back-reference to this
 * manager. CmccTokenCallback, for one, reports failures directly or calls buildAndReportToken,
 * which encrypts a small JSON payload with a key derived from secretKey. context, cmccHelper and
 * secretKey must be set before use.
 */
package auth2;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.manager.oauth.cucc.OauthManager;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;

import org.json.JSONObject;

import config.AppConstants;
import app.login.AuthReporter;
import app.login.LoginAuthCallback;
import app.prefs.DeviceUtils;
import app.support.PreferenceUtils;
import app.utils.AppHelper;
import common2.AuthUtils;

public final class PhoneAuthManager {
    public Context context;

    /**
     * Must be a LoginAuthCallback when set, because both reporters cast it. While it is null,
     * reports are dropped and authInProgress is left unchanged.
     */
    public AuthCallback callback;
    public GenAuthnHelper cmccHelper; // 中国移动SDK
    public String secretKey;

    public static volatile PhoneAuthManager instance;

    /**
     * Same double-checked locking as AuthConfigHolder: the volatile field plus the second check
     * under the lock yield a single instance.
     */
    public static PhoneAuthManager getInstance() {
        if (instance == null) {
            synchronized (PhoneAuthManager.class) {
                if (instance == null) {
                    instance = new PhoneAuthManager();
                }
            }
        }
        return instance;
    }

    /**
     * The String named requestId selects the carrier path: "CUCC", "CTCC", or anything else for
     * the default path. The same value is then passed on as the first String of every report. A
     * null value makes the switch throw NullPointerException, which is reported as 1014.
     */
    public final void startAuth(long baseTime, String requestId, long startTime) {
        // Timestamp plus a generated id, saved under "uuid". buildAndReportToken later reads it
        // back as the ud field, so it is written before any SDK request starts.
        String requestId1 = System.currentTimeMillis() + DeviceUtils.generateUuid();
        PreferenceUtils.putString(context, "uuid", requestId1);
        try {
            String error;
            switch (requestId) {
                case "CUCC": {
                    // Both switches default to 1 when unset, so a fresh install takes startUniAuth
                    // with bizType "4". cuccSwitch is consulted only when woSwitch is neither 1
                    // nor 2; for example, woSwitch 0 with cuccSwitch 2 gives startCuccAuth with
                    // "6".
                    int cuccSwitch = PreferenceUtils.getInt(context, "cuccSwitch", 1);
                    int woSwitch = PreferenceUtils.getInt(context, "woSwitch", 1);
                    if (woSwitch == 1) {
                        startUniAuth(baseTime, startTime, requestId, "4");
                        return;
                    }
                    if (woSwitch == 2) {
                        startUniAuth(baseTime, startTime, requestId, "8");
                        return;
                    }
                    if (cuccSwitch == 1) {
                        startCuccAuth(baseTime, startTime, requestId, "2");
                        return;
                    }
                    if (cuccSwitch == 2) {
                        startCuccAuth(baseTime, startTime, requestId, "6");
                        return;
                    }
                    error = AuthUtils.buildResult(1001, "联通运营商通道未开启", "联通运营商通道未开启");
                    break;
                }
                case "CTCC": {
                    // Default 1 gives bizType "3" and 2 gives "7". Any other value falls through
                    // to the 1001 report after the switch.
                    int ctccSwitch = PreferenceUtils.getInt(context, "ctccSwitch", 1);
                    if (ctccSwitch == 1) {
                        startCtccAuth(baseTime, startTime, requestId, "3");
                        return;
                    }
                    if (ctccSwitch == 2) {
                        startCtccAuth(baseTime, startTime, requestId, "7");
                        return;
                    }
                    error = AuthUtils.buildResult(1001, "电信运营商通道未开启", "电信运营商通道未开启");
                    break;
                }
                default: {
                    // 其余运营商均按移动处理
                    int cmccSwitch = PreferenceUtils.getInt(context, "cmccSwitch", 1);
                    String type;
                    // 1 maps to "1" and 2 to "5". Other values report 1001 and return here,
                    // because this branch has no break to the shared report.
                    if (cmccSwitch == 1) {
                        type = "1";
                    } else if (cmccSwitch == 2) {
                        type = "5";
                    } else {
                        reportResult(1001, requestId, AuthUtils.buildResult(1001, "移动运营商通道未开启", "移动运营商通道未开启"), "check_error", SystemClock.uptimeMillis() - baseTime, baseTime, startTime);
                        return;
                    }
                    // Like every start call here, it passes baseTime first and startTime second,
                    // into parameters named startTime and baseTime.
                    startCmccAuth(baseTime, startTime, requestId, type);
                    return;
                }
            }
            // Reached only by break, from a CUCC or CTCC branch whose switches are all off.
            reportResult(1001, requestId, error, "check_error", SystemClock.uptimeMillis() - baseTime, baseTime, startTime);
        } catch (Exception exception) {
            // Covers only synchronous failures such as preference reads, a null cmccHelper, or SDK
            // start calls; listener callbacks that arrive later are not caught here.
            exception.printStackTrace();
            reportResult(1014, requestId, AuthUtils.buildResult(1014, exception.getClass().getSimpleName(), new StringBuilder("phoneNumVerify--Exception_e=").append(exception.toString()).toString()), exception.getClass().getSimpleName(), SystemClock.uptimeMillis() - baseTime, baseTime, startTime);
        }
    }

    /**
     * The timeout preference is in seconds, default 4. CtSetting receives half of it twice plus
     * the full value, so 4 becomes 2000, 2000 and 4000 ms. The halving is exact because
     * timeoutMillis is a multiple of 1000.
     */
    public final void startCtccAuth(long startTime, long baseTime, String operatorName, String bizType) {
        int timeout = PreferenceUtils.getInt(context, "getPhoneInfoTimeOut", 4);
        int timeoutMillis = timeout * 1000;
        CtSetting setting = new CtSetting(timeoutMillis / 2, timeoutMillis / 2, timeoutMillis);
        CtAuth.getInstance().requestPreLogin(setting, new CtccAuthListener(this, operatorName, bizType, startTime, baseTime));
    }

    /**
     * Empty-string defaults mean missing credentials still reach mobileAuth. A null cmccHelper
     * throws NullPointerException into startAuth's catch.
     */
    public final void startCmccAuth(long startTime, long baseTime, String operatorName, String bizType) {
        String appid = PreferenceUtils.getString(context, "cmccAppid", "");
        String appkey = PreferenceUtils.getString(context, "cmccAppkey", "");
        cmccHelper.mobileAuth(appid, appkey, new CmccTokenCallback(this, operatorName, bizType, startTime, baseTime));
    }

    /**
     * Parameter names do not match what callers pass. The first String is the carrier selector, id
     * is the text from AuthUtils.buildResult, and operatorType is a short description. elapsedTime
     * comes from the caller, while uptimeMillis is recomputed from baseTime.
     */
    public final void reportResult(int code, String operatorName, String id, String operatorType, long elapsedTime, long baseTime, long startTime) {
        AuthCallback authCallback = this.callback;
        if (authCallback != null) {
            LoginAuthCallback loginCallback = (LoginAuthCallback) authCallback;
            // Cleared before AuthReporter is notified, so the flag already reads false inside that
            // notification.
            AppConstants.authInProgress.set(false);
            long uptimeMillis = SystemClock.uptimeMillis() - baseTime;
            AuthReporter.onResult(loginCallback.target, code, id);
            // Sends startTime as a decimal string and the code both as an int and as a string; the
            // "0" where reportSuccess sends "1" separates the two kinds of report.
            ReportManager.getInstance().report(code, operatorName, 11, "11", "0", id, startTime + "", elapsedTime, uptimeMillis, "" + code, operatorType, false, false);
        }
    }

    /**
     * Here id is the carrier selector and operatorName carries the token JSON built by
     * buildAndReportToken, which AuthReporter receives together with code 2000.
     */
    public final void reportSuccess(String id, String operatorName, long elapsedTime, long baseTime, long startTime) {
        AuthCallback authCallback = this.callback;
        if (authCallback != null) {
            LoginAuthCallback loginCallback = (LoginAuthCallback) authCallback;
            AppConstants.authInProgress.set(false);
            long uptimeMillis = SystemClock.uptimeMillis() - baseTime;
            AuthReporter.onResult(loginCallback.target, 2000, operatorName);
            ReportManager.getInstance().report(2000, id, 11, "11", "1", "本机号校验成功", startTime + "", elapsedTime, uptimeMillis, "2000", "本机号校验成功", false, false);
        }
    }

    /**
     * event is the carrier selector and codeId is the bizType. code is written only for bizType
     * "3" or "7", and durations are measured from elapsedTime, which holds a start timestamp.
     */
    public static void buildAndReportToken(PhoneAuthManager manager, String event, String token, String code, String codeId, long elapsedTime, long baseTime) {
        String accountFlag;
        try {
            String appid = PreferenceUtils.getString(manager.context, "appId", "");
            accountFlag = PreferenceUtils.getString(manager.context, "accountFlag", "");
            JSONObject root = new JSONObject();
            root.put("ap", appid);
            root.put("tk", token);
            if ("3".equals(codeId) || "7".equals(codeId)) {
                root.put("au", code);
            }
            root.put("dd", PreferenceUtils.getString(manager.context, "DID", ""));
            root.put("ud", PreferenceUtils.getString(manager.context, "uuid", ""));
            root.put("vs", "2.3.5.3");
            root.put("tp", "1");
            if ("2".equals(codeId)) {
                root.put("nlt", "1");
            }
            // Key material is md5Hex of secretKey, split at index 16: the first 16 characters and
            // the rest become the two string arguments of encryptAes. A digest shorter than 16
            // characters throws and is reported as 1014.
            String secret = manager.secretKey;
            String md5 = AppHelper.md5Hex(secret);
            byte[] top = AppHelper.encryptAes(md5.substring(0, 16), md5.substring(16), root.toString().getBytes("utf-8"));
            // Flag value 11 combines Base64.URL_SAFE, NO_WRAP and NO_PADDING, giving a single-line
            // URL-safe string with no trailing '='.
            String json = Base64.encodeToString(top, 11);
            JSONObject result = new JSONObject();
            String token1 = "";
            // The prefix is "A" plus codeId, with appId appended when accountFlag is "1". For
            // example, codeId "5", appId "x9" and accountFlag "1" give a token that starts with
            // "A5x9-" and is followed by the encoded bytes.
            if (AuthUtils.isNotEmpty(accountFlag) && "1".equals(accountFlag)) {
                token1 = "A" + codeId + appid;
            } else {
                token1 = "A" + codeId;
            }
            result.put("token", token1 + "-" + json);
            // The success payload is a JSON object with one token key, and its duration runs from
            // elapsedTime to now.
            manager.reportSuccess(event, result.toString(), SystemClock.uptimeMillis() - elapsedTime, elapsedTime, baseTime);
        } catch (Exception exception) {
            exception.printStackTrace();
            exception.toString();
            manager.reportResult(1014, event, AuthUtils.buildResult(1014, exception.getClass().getSimpleName(), new StringBuilder("phoneNumVerify--Exception_e=").append(exception.toString()).toString()), exception.getClass().getSimpleName(), SystemClock.uptimeMillis() - elapsedTime, elapsedTime, baseTime);
        }
    }

    /**
     * Initializes the SDK with the stored client id and secret on every call before requesting
     * auth, converting the timeout from seconds to milliseconds.
     */
    public final void startUniAuth(long startTime, long baseTime, String operatorName, String bizType) {
        String appid = PreferenceUtils.getString(context, "woClientId", "");
        String appkey = PreferenceUtils.getString(context, "woClientSecret", "");
        UniAccountHelper.getInstance().init(context, appid, appkey);
        int timeout = PreferenceUtils.getInt(context, "getPhoneInfoTimeOut", 4);
        UniAccountHelper.getInstance().mobileAuth(timeout * 1000, new UniAuthListener(this, operatorName, bizType, startTime, baseTime));
    }

    /**
     * Unlike the other paths, the timeout goes to getAuthoriseCode unconverted (default 4), and
     * init receives the key before the id.
     */
    public final void startCuccAuth(long startTime, long baseTime, String operatorName, String bizType) {
        String woAppid = PreferenceUtils.getString(context, "cuccAppid", "");
        String woAppkey = PreferenceUtils.getString(context, "cuccAppkey", "");
        SDKManager.init(context, woAppkey, woAppid);
        SDKManager.securityType(0);
        int timeout = PreferenceUtils.getInt(context, "getPhoneInfoTimeOut", 4);
        OauthManager.getInstance(context).getAuthoriseCode(timeout, new CuccAuthListener(this, operatorName, bizType, startTime, baseTime));
    }

    /**
     * Has no methods; the reporters require the LoginAuthCallback implementation and cast to it.
     */
    public interface AuthCallback {
    }
}
