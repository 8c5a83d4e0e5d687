package app.payment4

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * Keeps a strong reference to the activity, so it must not outlive it.
 */
internal class AliPayContext(activity: FragmentActivity) {
    val appContext: Context = activity.applicationContext
    val activity: Activity = activity
    val tag = "AliPayLogic"
}
