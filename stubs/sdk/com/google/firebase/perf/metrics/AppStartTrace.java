// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no
// registry serves: the app-start trace. Nothing is measured or sent.
package com.google.firebase.perf.metrics;

import android.content.Context;

public class AppStartTrace {
    private static AppStartTrace instance;

    public static synchronized AppStartTrace getInstance() {
        if (instance == null) {
            instance = new AppStartTrace();
        }
        return instance;
    }

    public void registerActivityLifecycleCallbacks(Context context) {
    }

    /** Would mark a start from the background; there is no trace to mark. */
    public static class StartFromBackgroundRunnable implements Runnable {
        public StartFromBackgroundRunnable(AppStartTrace trace) {
        }

        @Override
        public void run() {
        }
    }
}
