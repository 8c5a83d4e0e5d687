package com.pelnemex.common.business.flyer;

import config.AuthConfig;

import app.shake.SessionTracker;
import app.shake.ShakeDetector;

import events.DroppedEvent;

import sdk.FeatureFlags;
import sdk.SdkContext;

import sync.PaymentService;

import runner.TaskRunner;

import guard.ExceptionGuard;

import myflyer.MyFlyerHelper;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * What constructorArg holds depends on the entry point: the dev key string for onAttribution, an
 * app id for onShake, and a Map of counts for execute.
 */
public final class TrackingTask implements MyFlyerHelper.StartCallback, ShakeDetector.ShakeCallback, TaskRunner.Task {
    public final Object delegate;
    public final Object constructorArg;

    public TrackingTask(Object delegate, Serializable constructorArg) {
        this.delegate = delegate;
        this.constructorArg = constructorArg;
    }

    @Override
    public final void onAttribution(String attributionId, String channel, boolean success) {
        // constructorArg becomes the proId argument, and success becomes attributionOnly.
        AppsflyerLogic.forwardMyFlyerAttribution((AppsflyerLogic) delegate, (String) constructorArg,
                attributionId, channel, success);
    }

    @Override
    public final void onShake() {
        AuthConfig config = (AuthConfig) delegate;
        String appId = (String) constructorArg;
        SessionTracker tracker = SessionTracker.INSTANCE;
        // Every stage is wrapped in ExceptionGuard, so no Throwable escapes onShake. Tracking
        // needs a non-null enabled config and the feature flag. The flag stays false if
        // FeatureFlags is disabled or throws.
        if (!ExceptionGuard.isDisabled(SessionTracker.class)) {
            try {
                boolean flagEnabled = false;
                boolean configEnabled = config != null && config.enabled;
                SdkContext sdkContext = SdkContext.INSTANCE;
                FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                if (!ExceptionGuard.isDisabled(FeatureFlags.class)) {
                    try {
                        FeatureFlags.INSTANCE.ensureInitialized();
                        flagEnabled = FeatureFlags.trackingSetting.isEnabled();
                    } catch (Throwable e) {
                        ExceptionGuard.handle(FeatureFlags.class, e);
                    }
                }
                if (configEnabled && flagEnabled) {
                    SessionTracker instance = SessionTracker.INSTANCE;
                    if (!ExceptionGuard.isDisabled(instance)) {
                        try {
                            // Starts only once per process
                            if (!SessionTracker.started) {
                                // started is set before the submit, so an exception from execute
                                // still leaves it true.
                                SessionTracker.started = true;
                                SdkContext.getExecutor().execute(new androidx.core.widget.a_2(1, appId));
                            }
                        } catch (Throwable e) {
                            ExceptionGuard.handle(instance, e);
                        }
                    }
                }
            } catch (Throwable e) {
                ExceptionGuard.handle(SessionTracker.class, e);
            }
        }
    }

    @Override
    public final Object execute() {
        PaymentService service = (PaymentService) delegate;
        Map counts = (Map) constructorArg;
        // Keys are source strings and values must be Integer counts; any other value type throws
        // ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            service.store.recordDropped(((Integer) entry.getValue()).intValue(),
                    DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
