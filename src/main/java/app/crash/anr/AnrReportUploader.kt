/*
 * Loads each cached ANR report file, keeps the valid ones, sorts them by their own compareTo and
 * sends the first five through InstrumentUtility.sendReports. The reply, checked in the callback,
 * decides whether the reports are cleared. CrashShieldHandler makes the call return at once after
 * this object is flagged, and it takes any throwable from the body.
 */
package app.crash.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 扫描本地缓存并批量上传 ANR 报告。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReportUploader {
    val sending = AtomicBoolean(false)

    @JvmStatic
    @VisibleForTesting
    fun uploadCachedReports() {
        if (CrashShieldHandler.isObjectCrashing(AnrReportUploader::class.java)) {
            return
        }

        try {
            // Nothing is read or sent while data processing is restricted.
            if (Utility.isDataProcessingRestricted) return

            val cached = InstrumentUtility.listAnrReportFiles().map { InstrumentData.Builder.load(it) }

            // Invalid reports are dropped here, so they are neither sent nor cleared.
            cached.filter { it.isValid }
                .sortedWith { a, b -> a.compareTo(b) }
                .also {
                    // 最多发送 5 条，回调拿到全部已排序的报告
                    val jsonArray = JSONArray()
                    // Example: with eight valid reports, five go into the request, but all eight
                    // are cleared on success.
                    for (item in it.take(5)) {
                        jsonArray.put(item)
                    }
                    InstrumentUtility.sendReports("anr_reports", jsonArray) { response ->
                        // Once the server reports success, every sorted report is deleted.
                        try {
                            // A null body skips clearing. A body without a boolean success key
                            // makes getBoolean throw, and the catch below leaves every report in
                            // place.
                            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                                it.forEach { report -> report.clear() }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReportUploader::class.java)
        }
    }

}
