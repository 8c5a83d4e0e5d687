/*
 * Casts each observed value to BindingInfo and does nothing else; a value of any other type throws
 * ClassCastException.
 */
package app.account.viewmodel;

import androidx.lifecycle.Observer;

import account2.BindingInfo;

public final class UserInfoObserver implements Observer {
    @Override
    public final void onChanged(Object arg) {
        BindingInfo it = (BindingInfo) arg;
    }

    public UserInfoObserver() {
    }
}
