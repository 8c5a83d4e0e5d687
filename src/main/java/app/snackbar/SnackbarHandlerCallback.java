/*
 * Handler callback that turns a what-0 message carrying a SnackbarRecord into a cancel of that
 * record through SnackbarManager.
 */
package app.snackbar;

import android.os.Handler;
import android.os.Message;

import com.melvovan.picwish.lib.base.view.snackbar.SnackbarManager;

public final class SnackbarHandlerCallback implements Handler.Callback {

    public final SnackbarManager manager;

    public SnackbarHandlerCallback(SnackbarManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Other message codes return false so the Handler's own handleMessage still processes
        // them.
        if (message.what != 0) {
            return false;
        }
        SnackbarManager.SnackbarRecord record = (SnackbarManager.SnackbarRecord) message.obj;
        synchronized (manager.lock) {
            // The check runs under the manager's lock to see current and next consistently with
            // other holders of that lock; a stale record is skipped but the message still counts
            // as handled.
            if (manager.currentSnackbar == record || manager.nextSnackbar == record) {
                SnackbarManager.cancelSnackbarLocked(record, 2);
            }
            return true;
        }
    }
}
