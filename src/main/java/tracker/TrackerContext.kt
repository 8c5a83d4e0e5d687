package tracker

import android.annotation.SuppressLint
import android.content.Context

/**
 * The application context the trackers run with; the Application sets it at start.
 */
object TrackerContext {
    @SuppressLint("StaticFieldLeak")
    @JvmStatic
    var context: Context? = null
}
