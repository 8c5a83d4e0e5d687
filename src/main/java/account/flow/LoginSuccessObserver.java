/*
 * Turns each emitted user info into a login success report, paired with the login method of the
 * result given at construction, and then runs the finish callback.
 */
package account.flow;

import androidx.lifecycle.Observer;

import app.login.event.LoginEvent.AccountLoginResult;
import account2.BaseUserInfo;
import kotlin.jvm.functions.Function0;
import app.support.CommonUtils;

public final class LoginSuccessObserver implements Observer<BaseUserInfo> {
    public final Function0 finishActivity;

    public final AccountLoginResult loginSuccessEvent;

    public LoginSuccessObserver(AccountLoginResult accountLoginResult, Function0 function0) {
        this.loginSuccessEvent = accountLoginResult;
        this.finishActivity = function0;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(BaseUserInfo userInfo) {
        CommonUtils.onLoginSuccess(new AccountLoginResult(userInfo, this.loginSuccessEvent.loginMethod));
        // The finish callback runs only after the success has been reported, so the screen closes
        // after login success is already known.
        this.finishActivity.invoke();
    }
}
