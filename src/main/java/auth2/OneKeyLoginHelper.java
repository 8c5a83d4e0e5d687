/*
 * Turns a prefixed access token into the same encrypted login-token format that
 * LoginAuthManager.requestAuthToken builds, adding the account and an optional flag. It reports
 * the outcome through the LoginAuthManager singleton, whose callback must therefore be set. The
 * first character of the input selects the type, and the rest is the token. context and encryptKey
 * must be set before use.
 */
package auth2;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.sdk.base.api.ToolUtils;

import org.json.JSONObject;

import common2.AuthUtils;
import app.support.PreferenceUtils;
import app.utils.AppHelper;

public final class OneKeyLoginHelper {
    /**
     * Double-checked locking, as in LoginAuthManager. The lock is LoginAuthManager.class, so
     * creating either singleton takes the same monitor.
     */
    public static volatile OneKeyLoginHelper instance;
    public Context context;
    public String encryptKey;

    public static OneKeyLoginHelper getInstance() {
        if (instance == null) {
            synchronized (LoginAuthManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A fresh uptime taken after the cache clear becomes the first timing base, and the caller's
     * c_t is passed as the second, so the first elapsed value covers only token building. When s
     * fails isNotEmpty, 1014 is reported at once and the cache is not cleared.
     */
    public final void requestOneKeyLogin(String requestId, String s, String account, boolean act, long c_t, long e_t) {
        if (AuthUtils.isNotEmpty(s)) {
            // 首字符为类型，其余为 accessToken
            String b_witch = s.substring(0, 1);
            // Example: "2abc" gives type "2" and token "abc"; type "2" also adds "nlt":"1" to the
            // payload.
            String accessToken = s.substring(1);
            ToolUtils.clearCache(context);

            long c_t1 = SystemClock.uptimeMillis();
            try {
                String appId = PreferenceUtils.getString(context, "appId", "");
                String flag = PreferenceUtils.getString(context, "accountFlag", "");
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("ap", appId);
                jSONObject.put("tk", accessToken);
                jSONObject.put("au", account);
                jSONObject.put("dd", PreferenceUtils.getString(context, "DID", ""));
                jSONObject.put("ud", PreferenceUtils.getString(context, "uuid", ""));
                jSONObject.put("vs", "2.3.5.3");
                jSONObject.put("tp", "0");
                if ("2".equals(b_witch)) {
                    jSONObject.put("nlt", "1");
                }
                // The key split, the Base64 flags and the token prefix match requestAuthToken,
                // with the type character in place of event.
                String motitle = AppHelper.md5Hex(encryptKey);
                String trim1 = motitle.substring(0, 16);
                String trim2 = motitle.substring(16);
                byte[] open = AppHelper.encryptAes(trim1, trim2, jSONObject.toString().getBytes("utf-8"));
                String dt4 = Base64.encodeToString(open, 11);
                JSONObject d_token = new JSONObject();
                if (AuthUtils.isNotEmpty(flag) && "1".equals(flag)) {
                    d_token.put("token", "A" + b_witch + appId + "-" + dt4);
                } else {
                    d_token.put("token", "A" + b_witch + "-" + dt4);
                }
                String token = d_token.toString();
                // When act is true, the static reference on ShanYanOneKeyActivity is checked and
                // finished on both the success and failure paths, before reporting.
                if (act) {
                    if (null != ShanYanOneKeyActivity.W && null != ShanYanOneKeyActivity.W.get()) {
                        ShanYanOneKeyActivity.W.get().finish();
                    }
                }
                PreferenceUtils.putLong(context, "timeend", 0L);
                LoginAuthManager.getInstance().reportSuccess(requestId, token, c_t1, c_t, e_t);

            } catch (Exception e) {
                e.printStackTrace();
                if (act) {
                    if (null != ShanYanOneKeyActivity.W && null != ShanYanOneKeyActivity.W.get()) {
                        ShanYanOneKeyActivity.W.get().finish();
                    }
                }
                // Failures while building or encrypting are reported as 1014, with the exception
                // class name as the tip.
                LoginAuthManager.getInstance().reportResult(1014, requestId, AuthUtils.buildResult(1014, e.getClass().getSimpleName(), new StringBuilder("getMobileNum--Exception_e=").append(e.toString()).toString()), "1014", e.getClass().getSimpleName(), c_t1, c_t, e_t);

            }
        } else {
            LoginAuthManager.getInstance().reportResult(1014, requestId, AuthUtils.buildResult(1014, "accessToken\u4e3a\u7a7a", "getOneKeyLoginStatus--accessToken\u4e3a\u7a7a"), "1014", "accessToken\u4e3a\u7a7a", SystemClock.uptimeMillis(), c_t, e_t);
        }
    }
}
