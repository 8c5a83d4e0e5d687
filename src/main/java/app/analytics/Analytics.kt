package app.analytics

import android.os.Bundle

/**
 * The app's event log: each event goes to Firebase Analytics with its params as string values.
 */
object Analytics {

    @JvmStatic
    fun logEvent(name: String, params: Map<String, String?>) {
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        AnalyticsHolder.firebaseAnalytics.logEvent(name, bundle)
    }
}
