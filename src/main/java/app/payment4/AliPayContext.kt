/*
 * Bundles the activity, its application context and a fixed log tag from one FragmentActivity.
 */
package app.payment4

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

internal class AliPayContext(activity: FragmentActivity) {
    @JvmField val appContext: Context = activity.applicationContext
    @JvmField val activity: Activity = activity
    @JvmField val tag = "AliPayLogic"
}
