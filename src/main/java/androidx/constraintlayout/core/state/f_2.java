package androidx.constraintlayout.core.state;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;
import android.view.View;

import com.pelnemex.common.business.flyer.FlyerCallback;
import com.pelnemex.onekeyjni.onekeysdk.OneKeyBindUIConfigKt;
import com.melvovan.picwish.lib.base.BaseApplication;

import app.auth.AppUtility;
import app.auth.FeatureRegistry;

import crashreport.json.ReportJsonTransform;

import crashshield.ExceptionGuard;

import datatransport.Encoding;

import eventstore.MessageStore;

import facebook.core.SdkContext;

import library.version.LibraryVersionComponents;

import onekey.CustomViewClickListener;

import suggestions.SuggestedEvents;

import tasks.BackgroundTask;

import java.io.IOException;

/**
 * Adapter for several callback interfaces. The kind passed at construction decides what
 * onCompleted does.
 */
public final class f_2
  implements Interpolator,
             CustomViewClickListener,
             FeatureRegistry.Callback,
             MessageStore.Function,
             LibraryVersionComponents.VersionExtractor,
             ReportJsonTransform.ElementParser,
             FlyerCallback {
    // Selects which of the merged callbacks this instance acts as.
    public final int kind;

    public f_2 ( int kind ) {
        this.kind = kind;
    }

    @Override
    public final String extractVersion ( Context ctx ) {
        ApplicationInfo info = ctx.getApplicationInfo();
        // Returns the target SDK level as decimal text, e.g. 33 becomes "33". Returns an empty
        // string when there is no ApplicationInfo.
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    @Override
    public final Object apply ( Object param ) {
        Cursor cursor = (Cursor) param;
        Encoding encoding = MessageStore.ENCODING;
        // Returns 0 rather than null when the cursor has no rows.
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
    }

    @Override
    public final void onAttributionFinish ( String token ) {
        BaseApplication application = BaseApplication.instance;
    }

    @Override
    public final void onCompleted ( boolean z ) {
        // Kind 2 only ever sets appSwitchIgnored; a disabled result leaves it as it was. Every
        // other kind queues a background task when enabled.
        switch (this.kind) {
            case 2:
                if (z) {
                    SdkContext.appSwitchIgnored = true;
                } else {
                    SdkContext sdk = SdkContext.INSTANCE;
                }
                return;
            default: {
                if (z) {
                    SuggestedEvents guard = SuggestedEvents.INSTANCE;
                    if (!ExceptionGuard.isBlocked(SuggestedEvents.class)) {
                        try {
                            BackgroundTask task = new BackgroundTask(4);
                            AppUtility utility = AppUtility.INSTANCE;
                            // An executor that rejects the task is ignored silently. Other
                            // throwables go to the exception guard.
                            try {
                                SdkContext.getExecutor().execute(task);
                            } catch (Exception ex) {}
                        } catch (Throwable e) {
                            ExceptionGuard.handle(SuggestedEvents.class, e);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object parse ( JsonReader r ) throws IOException {
        return ReportJsonTransform.parseEntry(r);
    }

    @Override
    public final void onClick ( Context context, View view ) {
        OneKeyBindUIConfigKt.onNoopClickFirst(context, view);
    }

    @Override
    public final float getInterpolation ( float ipt ) {
        return Transition.g(ipt);
    }
}
