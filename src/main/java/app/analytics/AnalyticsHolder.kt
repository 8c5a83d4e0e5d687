package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import l8.d_2
import r8.a_2
import v1.AppContextHolder

object AnalyticsHolder {

    val analytics: FirebaseAnalytics

    init {
        d_2.e(AppContextHolder.context)
        // Double-checked creation of the shared analytics instance
        if (a_2.a == null) {
            // The second check under the lock stops two threads each creating an instance.
            synchronized(a_2.b) {
                if (a_2.a == null) {
                    val app = d_2.b()
                    app.a()
                    a_2.a = FirebaseAnalytics.getInstance(app.a)
                }
            }
        }
        // a_2.a was set above if it was null.
        analytics = a_2.a!!
    }

}
