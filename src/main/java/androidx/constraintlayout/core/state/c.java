package androidx.constraintlayout.core.state;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.pelnemex.common.business.premission.PermissionTipsDialogFragment;
import com.pelnemex.onekeyjni.onekeysdk.OneKeyLandscapeUIConfigKt;
import com.google.android.material.internal.MultiViewUpdateListener;

import analytics.features.InstrumentFiles;
import analytics.features.ReportFileFilter;

import app.auth.AppUtility;
import app.auth.FeatureCheck;
import app.auth.FeatureLoader;
import app.auth.FeatureRegistry;

import crashreport.json.ReportJsonTransform;
import crashreport.model.BinaryImage;
import crashreport.model.CrashReport;

import datatransport.Encoding;
import datatransport.PayloadTransform;

import encoding.JsonEncoder;

import errorreport.ErrorReport;
import errorreport.ErrorReportCallback;
import errorreport.ErrorReportComparator;

import eventstore.MessageStore;

import facebook.core.SdkContext;
import facebook.core.UserSettings;

import onekey.CustomViewClickListener;

import proto.MessageBase;
import proto.io.ProtoOutput;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import org.json.JSONArray;

/**
 * Adapter for several callback interfaces. The kind passed at construction decides what
 * onCompleted and apply do.
 */
public final class c
  implements Interpolator,
             OnApplyWindowInsetsListener,
             CustomViewClickListener,
             FeatureRegistry.Callback,
             MessageStore.Function,
             MultiViewUpdateListener.Listener,
             ReportJsonTransform.ElementParser,
             PayloadTransform {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets ( View view, WindowInsetsCompat wi ) {
        return PermissionTipsDialogFragment.applyWindowInsets(view, wi);
    }

    @Override
    public final void onClick ( Context context, View view ) {
        OneKeyLandscapeUIConfigKt.onBackClick(context, view);
    }

    @Override
    public final float getInterpolation ( float ipt ) {
        return Transition.d(ipt);
    }

    @Override
    public final void onAnimationUpdate ( ValueAnimator va, View view ) {
        view.setTranslationY(((Float) va.getAnimatedValue()));
    }

    // Selects which of the merged callbacks this instance acts as.
    public final int kind;

    public c ( int kind ) {
        this.kind = kind;
    }

    @Override
    public final void onCompleted ( boolean enabled ) {
        // Kind 3 registers three feature checks. Every other kind uploads stored error reports.
        switch (this.kind) {
            case 3: {
                SdkContext sdk = SdkContext.INSTANCE;
                if (enabled && UserSettings.isAutoLogEnabled()) {
                    FeatureRegistry registry = FeatureRegistry.INSTANCE;

                    FeatureRegistry.Feature crashReport = FeatureRegistry.Feature.CrashReport;

                    // b_2 handles the CrashReport check. c(4) falls into the default branch of
                    // this method, which is the error report upload. d_2(3) falls into the default
                    // branch of d_2, the ANR handler.
                    b_2 crashReportUploader = new b_2();

                    FeatureLoader.enqueue(new FeatureCheck(crashReportUploader, crashReport));

                    FeatureRegistry.Feature errorReport = FeatureRegistry.Feature.ErrorReport;

                    c errorReportUploader = new c(4);

                    FeatureLoader.enqueue(new FeatureCheck(errorReportUploader, errorReport));

                    FeatureRegistry.Feature anrReport = FeatureRegistry.Feature.AnrReport;

                    d_2 anrReportUploader = new d_2(3);

                    FeatureLoader.enqueue(new FeatureCheck(anrReportUploader, anrReport));
                }
                return;
            }
            default: {
                if (enabled) {
                    SdkContext sdk = SdkContext.INSTANCE;
                    if (UserSettings.isAutoLogEnabled() && !AppUtility.isDataProcessingRestricted()) {
                        File reportDir = InstrumentFiles.getReportDir();

                        File[] files;

                        if (reportDir == null) {
                            files = new File[0];
                        } else {
                            files = reportDir.listFiles(new ReportFileFilter(1));
                        }

                        List<ErrorReport> validReports = new ArrayList<>();

                        for (File file : files) {
                            ErrorReport report = new ErrorReport(file);

                            // Reports lacking a message or a timestamp are left out both from
                            // sending and from the callback list.
                            if (report.message != null && report.timestamp != null) {
                                validReports.add(report);
                            }
                        }

                        ErrorReportComparator comparator = new ErrorReportComparator();

                        // Sorting is skipped for zero or one report, where order cannot change.
                        if (validReports.size() > 1) {
                            Collections.sort(validReports, comparator);
                        }

                        JSONArray reportsToSend = new JSONArray();

                        // At most the first 1000 reports in sorted order are sent. The callback
                        // still receives the full valid list.
                        for (int i = 0; i < validReports.size() && i < 1000; i++) {
                            reportsToSend.put(validReports.get(i));
                        }

                        InstrumentFiles.sendReports("error_reports", reportsToSend, new ErrorReportCallback(validReports));
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object apply ( Object param ) {
        // Kind 5 lists the distinct transport contexts that have at least one event. Kind 6 reads
        // a single long. Every other kind serializes a message to bytes.
        switch (this.kind) {
            case 5: {
                SQLiteDatabase database = (SQLiteDatabase) param;
                Encoding encoding = MessageStore.ENCODING;

                // Column order in this query must match the indices b_2.apply reads: 1
                // backend_name, 2 priority, 3 extras.
                return (List) MessageStore.tryWithCursor(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]
                    ),
                    new b_2()
                );
            }
            case 6: {
                Cursor cursor = (Cursor) param;
                Encoding encoding = MessageStore.ENCODING;

                // Returns null, not zero, when the cursor has no rows.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
            default: {
                MessageBase message = (MessageBase) param;
                try {
                    int size = message.serializedSize();
                    // The buffer is sized exactly to serializedSize.
                    byte[] bytes = new byte[size];
                    Logger logger = ProtoOutput.LOGGER;
                    ProtoOutput.ArrayOutput output = new ProtoOutput.ArrayOutput(bytes, size);
                    message.serializeTo(output);
                    // Space left over means fewer bytes were written than the size promised, so
                    // the array would carry trailing zeros.
                    if (output.spaceLeft() != 0) {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }
                    return bytes;
                } catch (IOException e) {
                    // Turns the checked IOException into an unchecked one so it fits the apply
                    // signature.
                    throw new RuntimeException(message.failureMessage("byte array"), e);
                }
            }
        }
    }

    /**
     * Reads one BinaryImage object. Keys may come in any order and unknown keys are skipped. An
     * explicit null name throws.
     */
    @Override
    public final Object parse ( JsonReader input ) throws IOException {
        JsonEncoder encoder = ReportJsonTransform.ENCODER;

        BinaryImage.Builder v = new BinaryImage.Builder();
        input.beginObject();

        while (input.hasNext()) switch (input.nextName()) {
            case "name": {
                String n1 = input.nextString();

                if (n1 == null) {
                    throw new NullPointerException("Null name");
                }

                v.name = n1;
                continue;
            }
            case "size":
                v.size = input.nextLong();
                continue;
            case "uuid":
                // The uuid arrives Base64 encoded without line wrapping and is stored as the UTF-8
                // text of the decoded bytes.
                v.uuid = new String(Base64.decode(input.nextString(), Base64.NO_WRAP), CrashReport.UTF_8);
                continue;
            case "baseAddress":
                v.baseAddress = input.nextLong();
                continue;
            default:
                input.skipValue();
                continue;
        }

        input.endObject();

        return v.build();
    }
}
