/*
 * An Observer whose reaction to a changed live data value depends only on kind, with no target
 * object. Kind 0 caches a user's info and announces a login success. Kind 1 logs analytics for a
 * failed unbind. Any other kind forwards a LoginEvent to the login manager's handleLoginResult.
 */
package app.account.viewmodel;

import androidx.lifecycle.Observer;

import account2.BaseUserInfo;
import analytics.Analytics;
import app.cache.LoginDataCache;
import app.login.LoginStateBus;
import app.login.event.LoginEvent;
import app.ui.observer.AppContext;
import com.pelnemex.common.LocalEnvUtil;
import com.pelnemex.common.business.api.AppConfig;
import com.pelnemex.onekeyjni.onekeysdk.WXOneKeyLoginManager;
import com.zhy.http.okhttp.model.State;

import java.util.HashMap;

public final class ResultObserver implements Observer {
    public final int kind;

    public ResultObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                BaseUserInfo userInfo = (BaseUserInfo) obj;

                LoginDataCache.Companion.getInstance().save(userInfo);
                LoginStateBus.postLoginState(new LoginEvent.LoginSuccess(userInfo));

                break;
            case 1:
                State state = (State) obj;

                // Only State.Error values are reported; any other State passes through with no
                // effect.
                if (state instanceof State.Error) {
                    String reason;
                    State.Error error = (State.Error) state;
                    // Status 11051 is tagged with reason "p1" and every other status gets an empty
                    // reason; for example, status 500 gives reason "" and code "500".
                    if (error.getStatus() == 11051) {
                        reason = "p1";
                    } else {
                        reason = "";
                    }
                    String code = String.valueOf(error.getStatus());
                    String message = error.getErrorMessage();
                    // As with the bind event, the failure event is logged only while the debug
                    // config flag is enabled, and an empty language is reported as nation "en".
                    if (AppContext.DebugConfig.instance.enabled) {
                        HashMap map = new HashMap<>();
                        String proId = AppConfig.meta().getProId();
                        map.put("product", proId);
                        map.put("platform", "Android");
                        String language = LocalEnvUtil.getLanguage();
                        if (language.length() == 0) {
                            language = "en";
                        }
                        map.put("nation", language);
                        map.put("module", "account");
                        map.put("reason", reason);
                        map.put("code", code);
                        map.put("message", message);
                        Analytics.logEvent("account_unbind_fail", map);
                    }
                    break;
                }
                break;
            default:
                WXOneKeyLoginManager.handleLoginResult((LoginEvent) obj);
                break;
        }
    }
}
