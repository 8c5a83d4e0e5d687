/*
 * Observes a LiveData value by casting it to Boolean and taking no other action.
 */
package app.account.viewmodel;

import androidx.lifecycle.Observer;

public final class BooleanObserver implements Observer {
    public BooleanObserver() {
    }

    @Override
    public final void onChanged(Object arg) {
        Boolean it = (Boolean) arg;
    }
}
