/*
 * Drives the one-key login flow: openLoginAuth throttles and gates the request, loginCmcc,
 * loginCtcc and loginCucc start the carrier step from values cached in preferences, and
 * requestAuthToken turns a carrier token into an encrypted login token. All of these outcomes end
 * in reportSuccess or reportResult, except the failures that go straight to AuthReporter. Both
 * report methods clear the shared AppConstants.authRunning flag. They send the report to
 * PreLoginReporter when AppConstants.preLoginMode is set, and otherwise to the AuthReporter held
 * by the callback. The callback field must be set, as a ReportCallback, before anything is
 * reported, or the reports are skipped.
 */
package auth2;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.cmic.gen.sdk.auth.GenAuthnHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.account.util.AccountUtils;
import common2.AuthUtils;
import config.AppConstants;
import report.AuthReporter;
import report.ReportCallback;
import report.ReportTask;
import app.support.PreferenceUtils;
import support.ThreadUtils;
import app.utils.AppHelper;

/**
 * 负责一键登录授权的核心业务，包括SDK调用、参数处理、结果上报等。
 * 采用单例模式，保证全局唯一入口
 */
public final class LoginAuthManager {
    /**
     * Application context used for every preference read; openLoginAuth reports an uninitialized
     * error with code 1014 when it is null.
     */
    public Context context;
    public GenAuthnHelper authHelper;
    /**
     * Secret whose MD5 hex digest is split into the two key arguments of encryptAes in
     * requestAuthToken.
     */
    public String encryptKey;
    /**
     * Must be a ReportCallback at report time, because both report methods cast it and use its
     * reporter; when it is null, reports are dropped.
     */
    public AuthCallback callback;
    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    public static volatile LoginAuthManager instance;

    /**
     * 授权结果回调接口
     */
    public interface AuthCallback {}

    /**
     * 获取单例实例
     */
    public static LoginAuthManager getInstance() {
        // The unlocked check avoids taking the lock once the instance exists, and the second check
        // inside the lock stops two threads from both constructing one.
        if (instance == null) {
            synchronized (LoginAuthManager.class) {
                if (instance == null) {
                    instance = new LoginAuthManager();
                }
            }
        }
        return instance;
    }


    /**
     * Reports a success with the fixed code 1000. c_t and d_t are uptime bases, each reported as
     * the time elapsed from it until now, and e_t is sent as a string. Example: c_t = 5,000 with
     * uptime now at 5,800 reports 800 ms.
     */
    public final void reportSuccess(String requestId, String result, long c_t, long d_t, long e_t) {
        AuthCallback currentCallback = callback;
        if (currentCallback != null) {
            ReportCallback reportCallback = (ReportCallback) currentCallback;
            // The running flag is cleared before either reporting path, so it is reset in
            // pre-login mode as well.
            AppConstants.authRunning.set(false);
            PreferenceUtils.putBoolean(reportCallback.reporter.context, "preResult", true);
            // In pre-login mode the caller's timing arguments are ignored: elapsed times come from
            // the AppConstants pre-login uptime markers, and a registered listener also gets a
            // background ReportTask with code 1000 and the token result.
            if (AppConstants.preLoginMode) {
                // 预登录模式下走预登录的上报
                long elapsed = SystemClock.uptimeMillis() - AppConstants.preLoginStepUptime;
                AuthReporter reporter = reportCallback.reporter;
                if (reporter.listener != null) {
                    ThreadUtils.execute(new ReportTask(reporter, 1000, result));
                }
                PreLoginReporter.getInstance().reportDetail(1000, requestId, 4, "4", "1",
                        "\u4e00\u952e\u767b\u5f55\u6210\u529f", "" + AppConstants.preLoginTime, elapsed,
                        SystemClock.uptimeMillis() - AppConstants.preLoginUptime, "1000",
                        "\u4e00\u952e\u767b\u5f55\u6210\u529f", false, false);
            } else {
                // Normal mode reports step 3, with the token JSON as the message.
                reportCallback.reporter.reportDetail(1000, requestId, 3, "3", "1", result,
                        e_t + "", SystemClock.uptimeMillis() - c_t,
                        SystemClock.uptimeMillis() - d_t, "1000", "\u62c9\u8d77\u6388\u6743\u9875\u6210\u529f", false,
                        false);
            }
        }
    }

    /**
     * Step selection: code 1031 always goes to the normal reporter with step "3" and leaves
     * authPageShown alone. Any other code is sent to PreLoginReporter in pre-login mode, which
     * then returns. In normal mode it sets authPageShown and uses step "2" for 1023 or "3" for any
     * other code.
     */
    public final void reportResult(int code, String requestId, String msg, String tip2, String tip, long c_t, long d_t, long e_t) {
        AuthCallback currentCallback = callback;
        if (currentCallback != null) {
            ReportCallback reportCallback = (ReportCallback) currentCallback;
            AtomicBoolean running = AppConstants.authRunning;
            running.set(false);
            String step;
            if (code == 1031) {
                step = "3";
            } else {
                if (AppConstants.preLoginMode) {
                    // 预登录模式下走预登录的上报：1011 为 "0" 且不计耗时，1023 为 "2"，其余为 "4"
                    long elapsed = SystemClock.uptimeMillis() - AppConstants.preLoginStepUptime;
                    String preStep;
                    if (code == 1011) {
                        elapsed = 0L;
                        preStep = "0";
                    } else if (code == 1023) {
                        preStep = "2";
                    } else {
                        preStep = "4";
                    }
                    AuthReporter reporter = reportCallback.reporter;
                    // The listener notification runs on a background thread, and only when a
                    // listener is registered.
                    if (reporter.listener != null) {
                        ThreadUtils.execute(new ReportTask(reporter, code, msg));
                    }
                    PreLoginReporter.getInstance().reportDetail(code, requestId, 4, preStep, "0", msg,
                            "" + AppConstants.preLoginTime, elapsed,
                            SystemClock.uptimeMillis() - AppConstants.preLoginUptime, tip2, tip, false, false);
                    // Returning here keeps pre-login failures from also reaching the normal
                    // reporter and from setting authPageShown.
                    return;
                }
                AppConstants.authPageShown.set(true);
                step = code != 1023 ? "3" : "2";
            }
            reportCallback.reporter.reportDetail(code, requestId, 3, step, "0", msg,
                    e_t + "", SystemClock.uptimeMillis() - c_t,
                    SystemClock.uptimeMillis() - d_t, tip2, tip, false, false);
        }
    }

    /**
     * 生成登录 token 并上报结果
     */
    public static void requestAuthToken(LoginAuthManager authSdkManager, String requestId, String event, String token, boolean b, long c_t, long d_t, long e_t) {
        // Any exception, including an encryption failure or a digest shorter than 16 characters,
        // is reported as 1014. The auth activity is quit on both paths when b is true and
        // authHelper is non-null.
        try {
            String appId = PreferenceUtils.getString(authSdkManager.context, "appId", "");
            String flag = PreferenceUtils.getString(authSdkManager.context, "accountFlag", "");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("ap", appId);
            jSONObject.put("tk", token);
            jSONObject.put("dd", PreferenceUtils.getString(authSdkManager.context, "DID", ""));
            jSONObject.put("ud", PreferenceUtils.getString(authSdkManager.context, "uuid", ""));
            jSONObject.put("vs", "2.3.5.3");
            jSONObject.put("tp", "0");
            // The digest is split at character 16; the first part and the remainder become the two
            // key arguments to encryptAes.
            String motitle = AppHelper.md5Hex(authSdkManager.encryptKey);
            String trim1 = motitle.substring(0, 16);
            String trim2 = motitle.substring(16);
            byte[] open = AppHelper.encryptAes(trim1, trim2, jSONObject.toString().getBytes("utf-8"));
            // Flags 11 combine Base64.URL_SAFE, NO_WRAP and NO_PADDING, so the text has no line
            // breaks and no '=' padding.
            String dt4 = Base64.encodeToString(open, 11);
            JSONObject d_token = new JSONObject();
            // With accountFlag "1" the appId is embedded: event "1" and appId "abc" give
            // "A1abc-<data>", otherwise "A1-<data>". The string is then wrapped as a JSON object
            // under "token".
            if (AuthUtils.isNotEmpty(flag) && "1".equals(flag)) {
                d_token.put("token", "A" + event + appId + "-" + dt4);
            } else {
                d_token.put("token", "A" + event + "-" + dt4);
            }
            // Zeroing timeend clears the expiry time that PreGetPhoneListener stores after a
            // successful pre-fetch.
            PreferenceUtils.putLong(authSdkManager.context, "timeend", 0L);
            authSdkManager.reportSuccess(requestId, d_token.toString(), c_t, d_t, e_t);
            if (b) {
                if (null != authSdkManager.authHelper) {
                    authSdkManager.authHelper.quitAuthActivity();
                }
            }
        } catch (Exception e) {
            authSdkManager.reportResult(1014, requestId, AuthUtils.buildResult(1014, e.getClass().getSimpleName(), new StringBuilder("getMobileNum--Exception_e=").append(e.toString()).toString()), "1014", e.getClass().getSimpleName(), c_t, d_t, e_t);
            if (b) {
                if (null != authSdkManager.authHelper) {
                    authSdkManager.authHelper.quitAuthActivity();
                }
            }
        }
    }

    /**
     * Gate for opening the authorization page. It needs a context, applies a minimum interval
     * between calls, and reports every outcome rather than returning one.
     */
    public final void openLoginAuth() {
        if (context != null) {
            long sysBootTime1 = SystemClock.uptimeMillis();
            long sysCurTime1 = System.currentTimeMillis();
            try {
                // The interval is stored in seconds (default 2), while the times are in
                // milliseconds. Example: last check at 10,000 ms, now 11,500 ms and an interval of
                // 2 s give 1,500 < 2,000, so the call is refused. A negative gap, as after a clock
                // change, is allowed.
                long minIntervalSeconds = PreferenceUtils.getLong(context, "authPageFlag", 2L);
                long now = System.currentTimeMillis();
                long sinceLastCheck = now - AuthUtils.lastCheckTime;

                // 距上次请求不足 authPageFlag 秒视为请求频繁
                boolean allowed;
                if (sinceLastCheck < minIntervalSeconds * 1000L && sinceLastCheck >= 0L) {
                    allowed = false;
                } else {
                    allowed = true;
                    // lastCheckTime only moves on allowed calls, so refused calls do not lengthen
                    // the wait.
                    AuthUtils.lastCheckTime = now;
                }

                // Only an allowed call with authPageShown true records the attempt times, calls
                // reportFailure with type 3 and clears pre-login mode. Every other case, including
                // an allowed call with authPageShown false, reports code 1031.
                if (allowed && AppConstants.authPageShown.get()) {
                    AppConstants.lastAuthUptime = SystemClock.uptimeMillis();
                    AppConstants.lastAuthTime = System.currentTimeMillis();
                    AuthReporter reporter = AuthReporter.getInstance();
                    reporter.reportFailure(sysBootTime1, null, sysCurTime1, 3);
                    // 清除预登录标志
                    AppConstants.preLoginMode = false;
                } else {
                    OperatorInfo currentOperator = OperatorInfo.getInstance();
                    // c_t is the current uptime, so the first reported elapsed time is about zero,
                    // while the second is measured from the start of this method.
                    reportResult(1031, OperatorInfo.getOperator(context), AuthUtils.buildResult(1031, "\u62c9\u8d77\u6388\u6743\u9875\u8bf7\u6c42\u9891\u7e41", "\u62c9\u8d77\u6388\u6743\u9875\u8bf7\u6c42\u9891\u7e41"), "1031", "\u62c9\u8d77\u6388\u6743\u9875\u8bf7\u6c42\u9891\u7e41", SystemClock.uptimeMillis(), sysBootTime1, sysCurTime1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                OperatorInfo currentOperator = OperatorInfo.getInstance();
                reportResult(1014, OperatorInfo.getOperator(context), AuthUtils.buildResult(1014, e.getClass().getSimpleName(), new StringBuilder("openLoginAuthMethod--Exception_e=").append(e.toString()).toString()), "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis(), sysBootTime1, sysCurTime1);
            }
        } else {
            // Without a context nothing can be read, so code 1014 goes straight to AuthReporter
            // with the operator "Unknown_Operator" and the current wall time.
            AuthReporter.getInstance().reportDetail(1014, "Unknown_Operator", 3, "1", "0", AuthUtils.buildResult(1014, "\u672a\u521d\u59cb\u5316", "\u672a\u521d\u59cb\u5316"), System.currentTimeMillis() + "", 0L, 0L, "1014", "\u672a\u521d\u59cb\u5316", true, true);
        }
    }

    /**
     * 中国移动授权请求
     */
    public static void loginCmcc(final LoginAuthManager authSdkManager, final String requestId, final boolean quitOnFinish, final long c_t, final long d_t, final long e_t){
        // Marks the start, applies the timeout, then starts the carrier SDK with the stored app id
        // and key. The result arrives on LoginTokenListener, which receives all the timing
        // arguments. authHelper must be non-null here.
        AuthReporter.getInstance().markLoginStart();
        int overTime = PreferenceUtils.getInt(authSdkManager.context, "openLoginAuthTimeOut", 4);
        // The timeout preference is in seconds (default 4) and is passed as milliseconds, so 4
        // becomes 4000. It is applied before loginAuth is started.
        authSdkManager.authHelper.setOverTime(overTime * 1000);
        String appId = PreferenceUtils.getString(authSdkManager.context, "cmccAppid", new String());
        String appKey = PreferenceUtils.getString(authSdkManager.context, "cmccAppkey", new String());
        authSdkManager.authHelper.loginAuth(appId, appKey, new LoginTokenListener(authSdkManager, requestId, quitOnFinish, c_t, d_t, e_t));
    }


    /**
     * 中国电信授权请求
     */
    public static void loginCtcc(LoginAuthManager authSdkManager, boolean quitOnFinish, long c_t, long d_t, long e_t){
        String phoneNumber = PreferenceUtils.getString(authSdkManager.context, "ctcc_number", "");
        String accessCode = PreferenceUtils.getString(authSdkManager.context, "ctcc_accessCode", "");
        String gwAuth = PreferenceUtils.getString(authSdkManager.context, "ctcc_gwAuth", "");
        // All three cached values must be non-empty; otherwise no activity is launched and a
        // type-3 failure is reported for "CTCC" with d_t and e_t.
        if (AuthUtils.isNotEmpty(phoneNumber) && AuthUtils.isNotEmpty(accessCode) && AuthUtils.isNotEmpty(gwAuth)) {
            AuthReporter.getInstance().markLoginStart();
            AccountUtils.launchOneKeyActivity(authSdkManager.context, "CTCC", accessCode, phoneNumber, gwAuth, quitOnFinish, c_t, d_t, e_t);
        } else {
            AuthReporter.getInstance().reportFailure(d_t, "CTCC", e_t, 3);
        }
    }

    /**
     * 中国联通授权请求
     */
    public static void loginCucc(LoginAuthManager authSdkManager, boolean quitOnFinish, long c_t, long d_t, long e_t){
        String mobileNumber = PreferenceUtils.getString(authSdkManager.context, "cucc_fakeMobile", "");
        String mTraceId = PreferenceUtils.getString(authSdkManager.context, "cucc_accessCode", "");
        if (AuthUtils.isNotEmpty(mobileNumber) && AuthUtils.isNotEmpty(mTraceId)) {
            AuthReporter.getInstance().markLoginStart();
            // An empty string takes the argument that loginCtcc fills with its gwAuth value.
            AccountUtils.launchOneKeyActivity(authSdkManager.context, "CUCC", mTraceId, mobileNumber, "", quitOnFinish, c_t, d_t, e_t);
        } else {
            // 号码或 accessCode 为空，不调用 SDK
            AuthReporter.getInstance().reportFailure(d_t, "CUCC", e_t, 3);
        }
    }
}
