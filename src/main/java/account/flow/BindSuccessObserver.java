/*
 * Handles a successfully bound user. It shows a bind-success toast, closes the one-key login page,
 * reports a login success built from the emitted user info and the stored login method, and then
 * runs the finish callback, in that order.
 */
package account.flow;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnemex.common.util.ToastUtil;
import com.dratalor.account.main.R;

import app.login.event.LoginEvent.AccountLoginResult;
import account2.BaseUserInfo;
import kotlin.jvm.functions.Function0;
import app.login2.OneKeyLoginHelper;
import app.support.CommonUtils;

public final class BindSuccessObserver implements Observer<BaseUserInfo> {
    public final FragmentActivity activity;
    public final Function0 finishActivity;

    public final AccountLoginResult loginSuccessEvent;

    public BindSuccessObserver(FragmentActivity fragmentActivity, AccountLoginResult accountLoginResult, Function0 function0) {
        this.activity = fragmentActivity;
        this.finishActivity = function0;
        this.loginSuccessEvent = accountLoginResult;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(BaseUserInfo userInfo) {
        ToastUtil.showSafe(this.activity, R.string.account_bind_success);
        OneKeyLoginHelper.quitLoginPage();
        // Only the login method comes from the result given at construction; the user info is the
        // newly emitted value.
        CommonUtils.onLoginSuccess(new AccountLoginResult(userInfo, this.loginSuccessEvent.loginMethod));
        this.finishActivity.invoke();
    }
}
