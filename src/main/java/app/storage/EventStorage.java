/*
 * Implements StorageApi on top of an AppMeasurementHost. Reads that need an answer enqueue a task
 * with a fresh BlockingResultHolder and block the calling thread for a bounded time while the task
 * fills the holder. Writes enqueue a task and return at once. A few queries call the host
 * directly.
 */
package app.storage;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.utils.StorageApi;

import java.util.List;
import java.util.Map;
import java.util.Random;

import measurement.AppMeasurementHost;
import measurement.BlockingResultHolder;
import measurement.DualModeTask;
import measurement.FirstStringTask;
import measurement.LogEventTask;
import measurement.SecondStringTask;
import measurement.SessionIdTask;
import measurement.SetCurrentScreenTask;
import measurement.SetUserIdTask;
import measurement.SetUserPropertyTask;
import measurement.ThirdStringTask;

public final class EventStorage implements StorageApi {
    public final AppMeasurementHost delegate;

    public EventStorage(AppMeasurementHost appMeasurementHost) {
        this.delegate = appMeasurementHost;
    }

    @Override
    public final long getSessionId() {
        AppMeasurementHost appMeasurementHost = this.delegate;
        BlockingResultHolder blockingResultHolder = new BlockingResultHolder();
        // The holder is handed to the task, which is how the answer reaches this waiting thread.
        appMeasurementHost.enqueue(new SessionIdTask(appMeasurementHost, blockingResultHolder, 0));
        Class<Long> cls = Long.class;
        // The wait is bounded at 500 ms, and a null Long takes the fallback below. There the
        // host's counter is incremented before being added, so it changes on every fallback, and
        // the sum wraps around on long overflow.
        Long l = (Long) BlockingResultHolder.unwrap(cls, blockingResultHolder.awaitResult(500L));
        // Without an answer in time, fall back to a random value plus a running counter
        return l == null ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++appMeasurementHost.idCounter : l.longValue();
    }

    @Override
    @Nullable
    public final String getStringValue() {
        AppMeasurementHost appMeasurementHost = this.delegate;
        BlockingResultHolder blockingResultHolder = new BlockingResultHolder();
        appMeasurementHost.enqueue(new DualModeTask(appMeasurementHost, blockingResultHolder, 1));
        // This read waits only 50 ms, a tenth of the others, so it gives up sooner; the result may
        // be null.
        return blockingResultHolder.awaitString(50L);
    }

    @Override
    @Nullable
    public final String getFirstStoredString() {
        AppMeasurementHost appMeasurementHost = this.delegate;
        BlockingResultHolder blockingResultHolder = new BlockingResultHolder();
        // The three stored-string getters differ only in the task class, and each waits up to 500
        // ms.
        appMeasurementHost.enqueue(new FirstStringTask(appMeasurementHost, blockingResultHolder));
        return blockingResultHolder.awaitString(500L);
    }

    @Override
    @Nullable
    public final String getSecondStoredString() {
        AppMeasurementHost appMeasurementHost = this.delegate;
        BlockingResultHolder blockingResultHolder = new BlockingResultHolder();
        appMeasurementHost.enqueue(new SecondStringTask(appMeasurementHost, blockingResultHolder));
        return blockingResultHolder.awaitString(500L);
    }

    @Override
    @Nullable
    public final String getThirdStoredString() {
        AppMeasurementHost appMeasurementHost = this.delegate;
        BlockingResultHolder blockingResultHolder = new BlockingResultHolder();
        appMeasurementHost.enqueue(new ThirdStringTask(appMeasurementHost, blockingResultHolder));
        return blockingResultHolder.awaitString(500L);
    }

    @Override
    public final List getUserProperties(@Nullable String str, @Nullable String str2) {
        // Answered by the host directly on the calling thread, with no queue and no timeout.
        return this.delegate.getUserProperties(str, str2);
    }

    @Override
    public final void setUserProperty(@Nullable Bundle bundle, String str, @Nullable String str2) {
        AppMeasurementHost appMeasurementHost = this.delegate;
        // Queued and not awaited, so the call returns before the property is applied.
        appMeasurementHost.enqueue(new SetUserPropertyTask(appMeasurementHost, str, str2, bundle));
    }

    @Override
    public final Map getProperties(@Nullable String str, @Nullable String str2, boolean flag) {
        return this.delegate.getProperties(str, str2, flag);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        AppMeasurementHost appMeasurementHost = this.delegate;
        // The same DualModeTask class serves getStringValue with mode 1 and a holder; here mode 0
        // carries the bundle instead.
        appMeasurementHost.enqueue(new DualModeTask(appMeasurementHost, bundle, 0));
    }

    @Override
    public final void setUserId(String str) {
        AppMeasurementHost appMeasurementHost = this.delegate;
        appMeasurementHost.enqueue(new SetUserIdTask(appMeasurementHost, str));
    }

    @Override
    public final void setCurrentScreen(String str) {
        AppMeasurementHost appMeasurementHost = this.delegate;
        appMeasurementHost.enqueue(new SetCurrentScreenTask(appMeasurementHost, str));
    }

    @Override
    public final int countEvents(String str) {
        // Direct call like getUserProperties, with no queue or timeout.
        return this.delegate.countEvents(str);
    }

    @Override
    public final void logEvent(Bundle bundle, String str, String str2) {
        AppMeasurementHost appMeasurementHost = this.delegate;
        // Queued like the other writes; nothing reports back whether the event was logged.
        appMeasurementHost.enqueue(new LogEventTask(appMeasurementHost, str, str2, bundle, true));
    }
}
