/*
 * Initializes the default Firebase app on first access to this object and exposes its analytics
 * instance as a static field.
 */
package app.analytics

import app.context.AppContext
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {

    @JvmField
    val firebaseAnalytics: FirebaseAnalytics

    init {
        // Must come before getInstance, which needs the default app to exist.
        FirebaseApp.initializeApp(AppContext.provider.instance.appContext)
        // The shared analytics instance of the default Firebase app
        firebaseAnalytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
    }

}
