// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no
// registry serves: the foreground/background monitor. No activity is watched and no cold start
// is reported.
package com.google.firebase.perf.application;

import android.content.Context;

public class AppStateMonitor {
    private static final AppStateMonitor instance = new AppStateMonitor();

    public static AppStateMonitor getInstance() {
        return instance;
    }

    public void registerActivityLifecycleCallbacks(Context context) {
    }

    public void registerForAppColdStart(AppColdStartCallback callback) {
    }

    /** Told of the app's cold start. */
    public interface AppColdStartCallback {
        void onAppColdStart();
    }
}
