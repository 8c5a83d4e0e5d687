package androidx.constraintlayout.core.state;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;

import com.pelnemex.onekeyjni.onekeysdk.OneKeyLandscapeUIConfigKt;
import com.facebook.GraphRequest;
import com.google.android.material.internal.MultiViewUpdateListener;

import analytics.features.CrashShieldFileFilter;
import analytics.features.CrashShieldState;
import analytics.features.FeatureUploader;
import analytics.features.InstrumentFiles;
import analytics.features.UploadCallback;

import app.auth.AppUtility;
import app.auth.FeatureRegistry;
import app.auth.RequestValidator;

import crashhandler.CrashHandler;

import crashreport.json.ReportJsonTransform;
import crashreport.model.ReadOnlyList;
import crashreport.model.ReportManager;

import crashshield.ExceptionGuard;

import datatransport.Encoding;
import datatransport.runtime.ProductQuery;
import datatransport.runtime.TransportContext;
import datatransport.util.PriorityMapping;

import encoding.JsonEncoder;

import eventstore.MessageStore;

import facebook.core.RequestBatch;
import facebook.core.RequestTask;
import facebook.core.SdkContext;
import facebook.core.UserSettings;

import inject.DeferredValue;
import inject.ValueSource;

import onekey.CustomViewClickListener;

import threadcheck.ThreadCheckHandler;

import util.IntEnums;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless adapter that implements several unrelated callback interfaces at once. Each override
 * works on its own and shares no state with the others.
 */
public final class b_2
  implements Interpolator,
             CustomViewClickListener,
             FeatureRegistry.Callback,
             MessageStore.Function,
             MultiViewUpdateListener.Listener,
             DeferredValue.Handler,
             ReportJsonTransform.ElementParser {
    public static int[] _values ( ) {
        return IntEnums.values(15);
    }

    @Override
    public void handle ( ValueSource value ) {}

    @Override
    public void onClick ( Context context, View view ) {
        OneKeyLandscapeUIConfigKt.onIconClick(context, view);
    }

    @Override
    public float getInterpolation ( float f ) {
        return Transition.c(f);
    }

    /**
     * Maps every remaining row of a cursor to a TransportContext, in row order. It expects column
     * 1 to be the backend name, column 2 the priority int and column 3 the Base64 extras. Column 0
     * is read past. A cursor with no rows yields an empty list.
     */
    @Override
    public Object apply ( Object param ) {
        Cursor cursor = (Cursor) param;
        Encoding encoding = MessageStore.ENCODING;
        ArrayList list = new ArrayList<>();
        while (cursor.moveToNext()) {
            TransportContext.Builder builder = ProductQuery.builder();

            builder.setBackendName(cursor.getString(1));
            builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));

            String b64 = cursor.getString(3);
            // A null extras column stays null instead of being decoded, so contexts without extras
            // keep no byte array.
            builder.extras = b64 == null ? null : Base64.decode(b64, Base64.DEFAULT);

            list.add(builder.build());
        }
        return list;
    }

    /**
     * Reads one JSON object into a ReportManager. Keys may come in any order, and unknown keys are
     * skipped so added fields do not break parsing. An explicit null name throws.
     */
    @Override
    public Object parse ( JsonReader j ) throws IOException {
        JsonEncoder encoder = ReportJsonTransform.ENCODER;

        ReportManager.Builder v = new ReportManager.Builder();
        j.beginObject();

        while (j.hasNext()) switch (j.nextName()) {
            case "frames": {
                ArrayList list = new ArrayList<>();
                j.beginArray();
                while (j.hasNext()) {
                    list.add(ReportJsonTransform.parseFrame(j));
                }
                j.endArray();
                // Frames are wrapped read-only once the whole array is consumed.
                v.frames = new ReadOnlyList<>(list);
                continue;
            }
            case "name": {
                String q1 = j.nextString();
                if (q1 == null) {
                    throw new NullPointerException("Null name");
                }
                v.name = q1;
                continue;
            }
            case "importance":
                v.importance = j.nextInt();
                continue;
            default:
                j.skipValue();
                continue;
        }

        j.endObject();

        return v.build();
    }

    /**
     * Does nothing unless the feature check reports enabled. It first installs the crash handler,
     * then uploads crash-shield reports, then turns on the exception guard.
     */
    @Override
    public void onCompleted ( boolean enabled ) {
        if (enabled) {
            // The lock together with the installed check means only one CrashHandler is ever set
            // as default. A second call only logs a warning.
            synchronized (CrashHandler.LOCK) {
                SdkContext sdk = SdkContext.INSTANCE;
                if (UserSettings.isAutoLogEnabled()) CrashHandler.StoredReports.send();
                if (CrashHandler.installed != null) {
                    Log.w(CrashHandler.TAG, "Already enabled!");
                }
                else {
                    // The handler that was in place before is passed to the new CrashHandler
                    // rather than discarded.
                    Thread.UncaughtExceptionHandler previousHandler =
                        Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(
                        CrashHandler.installed = new CrashHandler(previousHandler)
                    );
                }
            }

            FeatureRegistry registry = FeatureRegistry.INSTANCE;
            if (FeatureRegistry.isEnabled(FeatureRegistry.Feature.CrashShield)) {
                CrashShieldState.enabled = true;
                if (UserSettings.isAutoLogEnabled() && !AppUtility.isDataProcessingRestricted()) {
                    File reportDir = InstrumentFiles.getReportDir();
                    File[] files;
                    // File.listFiles returns null when the directory cannot be read. Both cases
                    // fall back to an empty array so the loop below is skipped.
                    if (reportDir == null) {
                        files = new File[0];
                    } else {
                        files = reportDir.listFiles(new CrashShieldFileFilter());
                        if (files == null) {
                            files = new File[0];
                        }
                    }

                    ArrayList list = new ArrayList<>();
                    for (File file : files) {
                        FeatureUploader report = new FeatureUploader(file);
                        if (report.isValid()) {
                            JSONObject params = new JSONObject();
                            // A report whose JSON cannot be built is dropped silently, and the
                            // other reports still go out.
                            try {
                                params.put("crash_shield", report.toString());
                                String requestTag = GraphRequest.j;
                                // For application id "123" the path is "123/instruments".
                                String graphPath = String.format("%s/instruments",
                                        Arrays.copyOf(new Object[] { SdkContext.getApplicationId() }, 1));
                                list.add(GraphRequest.Companion.newPostRequest(null, graphPath, params,
                                        new UploadCallback(report)));
                            } catch (JSONException ex) {}
                        }
                    }

                    // No batch and no network task are created when nothing valid was found.
                    if (!list.isEmpty()) {
                        RequestBatch batch = new RequestBatch(list);
                        String requestTag = GraphRequest.j;
                        RequestValidator.validate(batch);
                        new RequestTask(batch).executeOnExecutor(SdkContext.getExecutor(), new Void[0]);
                    }
                }
                // Set whenever CrashShield is enabled, even when auto logging or data processing
                // rules skipped the upload.
                ExceptionGuard.enabled = true;
            }

            FeatureRegistry registryAgain = FeatureRegistry.INSTANCE;
            if (FeatureRegistry.isEnabled(FeatureRegistry.Feature.ThreadCheck)) {
                int threadCheckState = ThreadCheckHandler.state;
            }
        }
    }

    /**
     * Accepts 1..15 only; any other value throws a NullPointerException. Codes are not in type
     * order, e.g. 7 gives 12 and 9 gives 3. Type 15 gives -1.
     */
    public static int toConnectionCode ( int type ) {
        if (type < 1 || type > 15) {
            throw null;
        }
        return type == 1 ? 0 : type == 2 ? 1 : type == 3 ? 2 : type == 4 ? 4 : type == 5 ? 5 : type == 6 ? 6 : type == 7 ? 12 : type == 8 ? 8 : type == 9 ? 3 : type == 10 ? 13 : type == 11 ? 11 : type == 12 ? 9 : type == 13 ? 10 : type == 14 ? 15 : -1;
    }

    /**
     * Same 1..15 range and throw as above. Several types share a name, e.g. 5, 6 and 7 are all
     * "telecom3G", and 15 is "none".
     */
    public static String connectionTypeName ( int type ) {
        if (type < 1 || type > 15) {
            throw null;
        }
        return type == 1 ? "WIFI" : type == 2 ? "unicom2G" : type == 3 ? "mobile2G" : type == 4 ? "telecom2G" : type == 5 ? "telecom3G" : type == 6 ? "telecom3G" : type == 7 ? "telecom3G" : type == 8 ? "unicom3G" : type == 9 ? "unicom3G" : type == 10 ? "LTE" : type == 11 ? "IDEN" : type == 12 ? "HSUPA" : type == 13 ? "HSPA" : type == 14 ? "HSPAP" : "none";
    }

    @Override
    public void onAnimationUpdate ( ValueAnimator va, View view ) {
        // The animator must produce Float values; anything else fails the cast.
        view.setTranslationX(((Float) va.getAnimatedValue()));
    }
}
