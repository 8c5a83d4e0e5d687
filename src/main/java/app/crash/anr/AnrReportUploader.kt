package app.crash.anr

import analytics.features.FeatureFileFilter
import analytics.features.FeatureUploader
import analytics.features.LoginLauncher
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.auth.AuthState
import app.crash.guard.ExceptionGuard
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
        if (ExceptionGuard.isCrashing(AnrReportUploader::class.java)) {
            return
        }

        try {
            // No upload at all while auth is restricted.
            if (AuthState.isRestricted()) return

            // A missing report directory gives an empty list.
            val cached = LoginLauncher.getReportDir()
                ?.listFiles(FeatureFileFilter(0))
                ?.map { FeatureUploader(it) }
                ?: emptyList()

            // Invalid reports are dropped before sorting. An empty list still calls sendReports
            // with an empty array.
            cached.filter { it.isValid() }
                .sortedWith(app.crash.anr.AnrReportComparator(0))
                .also {
                    // 最多发送 5 条，回调拿到全部已排序的报告
                    val jsonArray = JSONArray()
                    // With 8 valid reports, the first 5 after sorting go into the payload.
                    for (item in it.take(5)) {
                        jsonArray.put(item)
                    }
                    LoginLauncher.sendReports("anr_reports", jsonArray, app.crash.anr.ReportCallback(it))
                }
        } catch (t: Throwable) {
            ExceptionGuard.handleThrowable(AnrReportUploader::class.java, t)
        }
    }

}
