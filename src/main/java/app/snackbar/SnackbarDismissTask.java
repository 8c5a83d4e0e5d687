/*
 * Runnable that hides the view of the snackbar held by the given SnackbarHolder when it runs, so
 * it can be posted to a Handler for delayed dismissal.
 */
package app.snackbar;

import android.os.Handler;

import com.melvovan.picwish.lib.base.view.snackbar.SnackbarHolder;
import com.melvovan.picwish.lib.base.view.snackbar.TSnackbar;

public final class SnackbarDismissTask implements Runnable {
    public final SnackbarHolder host;

    public SnackbarDismissTask(SnackbarHolder host) {
        this.host = host;
    }

    @Override
    public final void run() {
        TSnackbar snackbar = host.snackbar;
        Handler handler = TSnackbar.handler;
        snackbar.hideView();
    }
}
