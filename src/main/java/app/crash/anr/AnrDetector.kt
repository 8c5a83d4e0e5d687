package app.crash.anr

import analytics.features.FeatureUploader
import analytics.features.LoginLauncher
import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.crash.guard.ExceptionGuard
import app.reflect2.DispatchLock
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {
    val uid = Process.myUid()
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    var lastStackTrace = ""

    val dispatchLock = DispatchLock(2)

    @JvmStatic
    @VisibleForTesting
    fun reportAnrState(activityManager: ActivityManager) {
        // Skipped while the guard reports this class as crashing.
        if (ExceptionGuard.isCrashing(AnrDetector::class.java)) return
        try {
            // A null list means no process is in an error state.
            val processErrors = activityManager.processesInErrorState ?: return
            for (processError in processErrors) {
                // Only ANR entries for this app's own uid count.
                if (processError.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || processError.uid != uid) continue

                val mainThread = Looper.getMainLooper().thread
                val stackTrace = mainThread.stackTrace
                // Each frame becomes one string in a JSON array, so a whole trace compares as a
                // single string.
                val jsonStackTrace = JSONArray().apply { stackTrace.forEach { put(it.toString()) } }
                val stackTraceString = jsonStackTrace.toString()
                // A trace identical to the last saved one is not saved again; lastStackTrace
                // changes only when a report is saved.
                if (stackTraceString != lastStackTrace && LoginLauncher.shouldReport(mainThread)) {
                    lastStackTrace = stackTraceString
                    FeatureUploader(processError.shortMsg, stackTraceString).save()
                }
            }
        } catch (t: Throwable) {
            // Any failure goes to the guard instead of reaching the caller.
            ExceptionGuard.handleThrowable(AnrDetector::class.java, t)
        }
    }
}
