package androidx.constraintlayout.core.state;

import android.animation.ValueAnimator;
import android.util.JsonReader;
import android.view.View;

import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.android.material.textfield.TextInputLayout;

import app.auth.AppUtility;
import app.auth.FeatureRegistry;
import app.auth.SettingsLoader;

import app.crash.anr.AnrDetector;
import app.crash.anr.AnrHandler;

import appevents.EventFilter;
import appevents.EventFilterListener;
import appevents.rules.RulesManager;
import appevents.rules.RulesTask;

import crashreport.json.ReportJsonTransform;

import crashshield.ExceptionGuard;

import datatransport.ScheduleCallback;

import facebook.core.SdkContext;
import facebook.core.UserSettings;

import permission.callback.ExplainCallback;
import permission.request.ReasonScope;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Adapter for several callback interfaces. The kind passed at construction decides what
 * onCompleted does.
 */
public final class d_2
  implements Interpolator,
             FeatureRegistry.Callback,
             ScheduleCallback,
             MultiViewUpdateListener.Listener,
             TextInputLayout.f_2,
             ReportJsonTransform.ElementParser,
             ExplainCallback {
    @Override
    public final void onScheduled ( Exception ex ) {}

    @Override
    public final float getInterpolation ( float ipt ) {
        return Transition.a(ipt);
    }

    @Override
    public final void onAnimationUpdate ( ValueAnimator va, View view ) {
        view.setAlpha(((Float) va.getAnimatedValue()));
    }

    // Selects which of the merged callbacks this instance acts as.
    public final int kind;

    public d_2 ( int kind ) {
        this.kind = kind;
    }

    @Override
    public final void onCompleted ( boolean enabled ) {
        // Kind 1 registers the event filter listener and loads settings. Kind 2 runs the rules
        // task. Every other kind starts ANR handling. Nothing happens when the check reports
        // disabled.
        switch (this.kind) {
            case 1: {
                SdkContext sdk = SdkContext.INSTANCE;
                if (enabled) {
                    int filterState = EventFilter.state;
                    // A class the exception guard has blocked is skipped entirely. A throw inside
                    // is handed to the guard instead of escaping the callback.
                    if (!ExceptionGuard.isBlocked(EventFilter.class)) {
                        try {
                            EventFilterListener listener = new EventFilterListener();
                            SettingsLoader.listeners.add(listener);
                            SettingsLoader.load();
                        } catch (Throwable z) {
                            ExceptionGuard.handle(EventFilter.class, z);
                        }
                    }
                }
                return;
            }
            case 2: {
                if (enabled) {
                    RulesManager instance = RulesManager.INSTANCE;
                    if (!ExceptionGuard.isBlocked(RulesManager.class)) {
                        try {
                            // A failure to submit the rules task is swallowed here. Only other
                            // throwables reach the guard.
                            try {
                                SdkContext.getExecutor().execute(new RulesTask(0));
                            } catch (Exception ex) {
                                AppUtility utility = AppUtility.INSTANCE;
                                SdkContext sdk = SdkContext.INSTANCE;
                            }
                        } catch (Throwable z) {
                            ExceptionGuard.handle(RulesManager.class, z);
                        }
                    }
                }
                return;
            }
            default: {
                if (enabled) {
                    AtomicBoolean started = AnrHandler.enabled;
                    Class<AnrHandler> handlerClass = AnrHandler.class;
                    // Locking on the class keeps the getAndSet check and the detector start atomic
                    // across concurrent callbacks.
                    synchronized (handlerClass) {
                        if (!ExceptionGuard.isBlocked(handlerClass)) {
                            try {
                                // Only the first enable starts the detector.
                                if (!AnrHandler.enabled.getAndSet(true)) {
                                    SdkContext sdk = SdkContext.INSTANCE;
                                    if (UserSettings.isAutoLogEnabled()) {
                                        // Stored reports are sent before detection starts, and
                                        // only when auto logging is on.
                                        AnrHandler.sendStoredReports();
                                    }
                                    int detectorState = AnrDetector.state;
                                    if (!ExceptionGuard.isBlocked(AnrDetector.class)) {
                                        try {
                                            // The ANR check runs at once and then every 500 ms on
                                            // the detector's scheduler.
                                            AnrDetector.scheduler.scheduleAtFixedRate(AnrDetector.anrCheck, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable inner) {
                                            ExceptionGuard.handle(AnrDetector.class, inner);
                                        }
                                    }
                                }
                            } catch (Throwable z) {
                                ExceptionGuard.handle(handlerClass, z);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onExplain ( ReasonScope scope, List list ) {
        scope.showReasonDialog("Core fundamental are based on these permissions", "OK", "Cancel", list);
    }

    @Override
    public final Object parse ( JsonReader r ) {
        return ReportJsonTransform.parseFrame(r);
    }
}
