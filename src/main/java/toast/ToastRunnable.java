/*
 * Shows a toast with the given message when run, choosing a long or short duration. A null context
 * skips the toast.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final Context context;
    public final boolean longDuration;
    public final String message;

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        String message = this.message;
        // 1 and 0 are Toast.LENGTH_LONG and Toast.LENGTH_SHORT.
        int duration = 1;
        if (!this.longDuration) {
            duration = 0;
        }
        if (context != null) {
            Toast.makeText(context, message, duration).show();
        }
    }

    public ToastRunnable(Context context, String message, boolean longDuration) {
        this.context = context;
        this.message = message;
        this.longDuration = longDuration;
    }
}
