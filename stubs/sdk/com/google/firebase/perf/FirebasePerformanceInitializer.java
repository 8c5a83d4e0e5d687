// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no
// registry serves: the cold-start hook that would start the performance SDK. There is none to start.
package com.google.firebase.perf;

import com.google.firebase.perf.application.AppStateMonitor;

public class FirebasePerformanceInitializer implements AppStateMonitor.AppColdStartCallback {
    @Override
    public void onAppColdStart() {
    }
}
