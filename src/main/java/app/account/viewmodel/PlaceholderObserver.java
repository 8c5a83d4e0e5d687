/*
 * Casts each observed value according to kind, to BaseUserInfo for kind 0 and to State for any
 * other kind, and does nothing more. A value of another type throws ClassCastException.
 */
package app.account.viewmodel;

import androidx.lifecycle.Observer;

import com.zhy.http.okhttp.model.State;

import account2.BaseUserInfo;

public final class PlaceholderObserver implements Observer {
    public final int kind;

    public PlaceholderObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object arg) {
        switch (kind) {
            case 0:
                BaseUserInfo it = (BaseUserInfo) arg;
                return;
            default:
                State state = (State) arg;
                return;
        }
    }
}
