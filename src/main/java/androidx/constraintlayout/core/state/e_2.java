package androidx.constraintlayout.core.state;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;
import android.view.View;

import com.pelnemex.onekeyjni.onekeysdk.OneKeyBindUIConfigKt;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import app.auth.FeatureRegistry;

import app.shake.SessionTracker;

import components.ComponentSource;
import components.InstanceFactory;

import crashreport.json.ReportJsonTransform;
import crashreport.model.CrashReport;

import crashshield.ExceptionGuard;

import datatransport.Encoding;
import datatransport.PayloadTransform;

import encoding.JsonEncoder;

import eventstore.MessageStore;

import facebook.core.SdkContext;

import integrity.EventsIntegrity;

import ondevice.ModelManager;

import onekey.CustomViewClickListener;

import permission.callback.SettingsCallback;
import permission.settings.SettingsScope;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Adapter for several callback interfaces. The kind passed at construction decides what
 * onCompleted, create and apply do.
 */
public final class e_2
  implements Interpolator,
             CustomViewClickListener,
             FeatureRegistry.Callback,
             MessageStore.Function,
             ReportJsonTransform.ElementParser,
             PayloadTransform,
             SettingsCallback,
             InstanceFactory {
    // Selects which of the merged callbacks this instance acts as.
    public final int kind;

    public e_2 ( int kind ) {
        this.kind = kind;
    }

    @Override
    public void onCompleted ( boolean enabled ) {
        // Kind 2 only ever sets the network bypass flag; a disabled result leaves it as it was.
        // Kind 3 starts the integrity check. Every other kind makes the session tracker flag
        // follow the result both ways.
        switch (this.kind) {
            case 2:
                if (enabled) {
                    SdkContext.networkCheckBypassed = true;
                } else {
                    SdkContext sdk = SdkContext.INSTANCE;
                }
                return;
            case 3:
                if (enabled) {
                    EventsIntegrity integrity = EventsIntegrity.INSTANCE;
                    // A class the exception guard has blocked is skipped. A throw inside is handed
                    // to the guard instead of escaping.
                    if (!ExceptionGuard.isBlocked(EventsIntegrity.class)) {
                        try {
                            EventsIntegrity.enabled = true;
                            EventsIntegrity.INSTANCE.start();
                        } catch (Throwable e) {
                            ExceptionGuard.handle(EventsIntegrity.class, e);
                        }
                    }
                }
                return;
            default: {
                ModelManager manager = ModelManager.INSTANCE;

                if (enabled) {
                    SessionTracker tracker = SessionTracker.INSTANCE;
                    if (!ExceptionGuard.isBlocked(SessionTracker.class)) {
                        try {
                            SessionTracker.enabled.set(true);
                        } catch (Throwable e) {
                            ExceptionGuard.handle(SessionTracker.class, e);
                        }
                    }
                } else {
                    SessionTracker tracker = SessionTracker.INSTANCE;
                    if (!ExceptionGuard.isBlocked(SessionTracker.class)) {
                        try {
                            SessionTracker.enabled.set(false);
                        } catch (Throwable e) {
                            ExceptionGuard.handle(SessionTracker.class, e);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onForward ( SettingsScope scope, ArrayList filtered ) {
        scope.showSettingsDialog("You need to allow necessary permissions in Settings manually", "OK", "Cancel", filtered);
    }

    @Override
    public float getInterpolation ( float ipt ) {
        return Transition.b(ipt);
    }

    @Override
    public void onClick ( Context context, View view ) {
        OneKeyBindUIConfigKt.onNoopClickSecond(context, view);
    }

    @Override
    public Object create ( ComponentSource source ) {
        // Kind 0 builds the A/B testing component; every other kind builds the installations
        // component.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(source);
            default:
                return FirebaseInstallationsRegistrar.a(source);
        }
    }

    @Override
    public Object parse ( JsonReader r ) {
        return ReportJsonTransform.parseFrame(r);
    }

    @Override
    public Object apply ( Object param ) {
        // Kind 6 is true when the cursor holds at least one row. Every other kind encodes a crash
        // report as UTF-8 JSON bytes.
        switch (this.kind) {
            case 6: {
                Cursor cursor = (Cursor) param;
                Encoding encoding = MessageStore.ENCODING;
                return cursor.getCount() > 0;
            }
            default: {
                CrashReport report = (CrashReport) param;
                JsonEncoder encoder = ReportJsonTransform.ENCODER;

                StringWriter sw = new StringWriter();

                try {
                    // If encoding throws an IOException, whatever text was written up to that
                    // point is returned.
                    encoder.encode(sw, report);
                } catch (IOException e) {}

                return sw.toString().getBytes(Charset.forName("UTF-8"));
            }
        }
    }
}
