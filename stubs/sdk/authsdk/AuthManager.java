// Stand-in for the entry of the carriers' one-key login SDK (under the name the app's code gives
// it), a vendor AAR that no registry serves. It answers as on a device without a SIM: init sets the
// SDK up, but the auth page cannot open, since the carrier (the China Mobile stand-in) gives no
// number and no token.
package authsdk;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONObject;

import authcore.AuthReporter;
import authlistener.AuthLoginListener;
import authlistener.SdkInitListener;

import com.cmic.gen.sdk.auth.GenAuthnHelper;

public final class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the context, app id and carrier helper; 1022 when an app id is given, else 1002. */
    public static void init(Context context, String appId, SdkInitListener listener) {
        AuthReporter reporter = AuthReporter.getInstance();
        reporter.reportStep(SystemClock.uptimeMillis(), null, System.currentTimeMillis(), 1);
        reporter.context = context.getApplicationContext();
        reporter.appId = appId;
        reporter.authHelper = GenAuthnHelper.getInstance(context);
        boolean ok = !TextUtils.isEmpty(appId);
        String result = ok ? AuthReporter.result(1022, "初始化成功", "1022", "初始化成功")
                : AuthReporter.result(1002, "初始化失败", "1002", "appId is empty");
        if (listener != null) {
            AuthReporter.post(() -> listener.onInit(ok ? 1022 : 1002, result));
        }
    }

    /** Opens the auth page once the carrier gives a token; its failure goes to the reporter's login callback. */
    public void loginAuth() {
        AuthReporter reporter = AuthReporter.getInstance();
        reporter.reportStep(SystemClock.uptimeMillis(), null, System.currentTimeMillis(), 3);
        GenAuthnHelper helper = reporter.authHelper;
        if (helper == null) {
            fail(reporter, 1014, "未初始化");
            return;
        }
        helper.loginAuth(reporter.appId, null, (code, json) -> {
            JSONObject answer = json != null ? json : new JSONObject();
            fail(reporter, 1023, answer.optString("resultDesc", "no token"));
        });
    }

    private static void fail(AuthReporter reporter, int code, String desc) {
        AuthLoginListener listener = reporter.loginCallback;
        if (listener != null) {
            listener.onOpenAuthPage(code, AuthReporter.result(code, "拉起授权页失败", "" + code, desc));
        }
    }
}
