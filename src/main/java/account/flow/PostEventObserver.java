/*
 * Ignores the emitted value, reports the login result given at construction as a login success,
 * and then runs the finish callback.
 */
package account.flow;

import androidx.lifecycle.Observer;

import app.login.event.LoginEvent.AccountLoginResult;
import kotlin.jvm.functions.Function0;
import app.support.CommonUtils;

public final class PostEventObserver implements Observer {
    public final Function0 finishActivity;

    public final AccountLoginResult loginSuccessEvent;

    public PostEventObserver(AccountLoginResult accountLoginResult, Function0 function0) {
        this.loginSuccessEvent = accountLoginResult;
        this.finishActivity = function0;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Unlike the user-info observers, the stored result is reported unchanged rather than
        // rebuilt around new user info.
        CommonUtils.onLoginSuccess(this.loginSuccessEvent);
        this.finishActivity.invoke();
    }
}
