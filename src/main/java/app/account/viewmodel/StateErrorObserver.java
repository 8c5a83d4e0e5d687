package app.account.viewmodel;

import androidx.lifecycle.Observer;

import com.zhy.http.okhttp.model.State;

import account2.BaseUserInfo;
import app.account.util.AccountUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 logs bind failures from State updates. Any other kind takes a BaseUserInfo and does
 * nothing with it.
 */
public final class StateErrorObserver implements Observer {
    public final int kind;

    public StateErrorObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object arg) {
        switch (kind) {
            case 0:
                State it = (State) arg;
                if (it instanceof State.Error) {
                    State.Error error = (State.Error) it;
                    String valueOf = String.valueOf(error.getStatus());
                    String errorMessage = error.getErrorMessage();
                    // The error message must be non-null, or the null check throws before anything is
                    // logged. The status goes in as a string, tagged "p5" with the "securityPage"
                    // source.
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "it.errorMessage");
                    AccountUtils.logBindFailure("p5", valueOf, errorMessage, "securityPage");
                    return;
                }
                return;
            default:
                BaseUserInfo userInfo = (BaseUserInfo) arg;
                return;
        }
    }
}
