/*
 * Holds a static instance slot and a view field. The static initializer parses a fixed color and
 * resets instance to null. The constructor creates a Handler and a Runnable but never posts the
 * Runnable.
 */
package app.support;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import config.AppConstants;

public final class ViewHelper {

    public static volatile ViewHelper instance;
    public View view;

    static {
        Color.parseColor("#FFFFFF");
        instance = null;
    }

    public ViewHelper() {
        super();
        // The no-argument Handler constructor throws on a thread without a Looper, so construct
        // this class on a looper thread.
        new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                try {
                    // Always fails; the failure is only logged
                    throw new NullPointerException();
                }
                catch(Exception e) {
                    e.printStackTrace();
                    int errorCode2 = AppConstants.errorCode;
                    return;
                }
            }
        };
    }
}
