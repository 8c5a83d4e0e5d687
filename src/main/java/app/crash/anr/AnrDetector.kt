/*
 * Checks whether this app is in a not-responding state and, if so, saves the main thread's stack
 * as an instrument report. anrDetectorRunnable supplies the ActivityManager and calls
 * reportAnrState. lastStackTrace persists across calls so that a repeat of the last saved stack is
 * dropped. CrashShieldHandler gates entry and receives any throwable, so reporting stops once this
 * object is flagged.
 */
package app.crash.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {
    val uid = Process.myUid()
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    var lastStackTrace = ""

    // The periodic check: reads the activity manager of the SDK's context; a failure is ignored.
    val anrDetectorRunnable = Runnable {
        try {
            reportAnrState(FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun reportAnrState(activityManager: ActivityManager) {
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) return
        try {
            // A null list means no process is in an error state, so nothing is done.
            val processErrors = activityManager.processesInErrorState ?: return
            for (processError in processErrors) {
                // Only not-responding entries with this app's uid are handled; crashes and other
                // apps' entries are skipped.
                if (processError.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || processError.uid != uid) continue

                val mainThread = Looper.getMainLooper().thread
                val stackTrace = mainThread.stackTrace
                val jsonStackTrace = JSONArray().apply { stackTrace.forEach { put(it.toString()) } }
                val stackTraceString = jsonStackTrace.toString()
                // Example: two polls that see the same blocked stack produce identical JSON, so
                // the second one is not saved. The main thread must also count as SDK-related.
                if (stackTraceString != lastStackTrace && InstrumentUtility.isSDKRelatedThread(mainThread)) {
                    lastStackTrace = stackTraceString
                    InstrumentData.Builder.build(processError.shortMsg, stackTraceString).save()
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrDetector::class.java)
        }
    }
}
