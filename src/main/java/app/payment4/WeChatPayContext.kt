/*
 * Bundles the activity, its application context and a fixed log tag from one FragmentActivity.
 */
package app.payment4

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

internal class WeChatPayContext(activity: FragmentActivity) {
    @JvmField val tag = "WeChatPayLogic"
    @JvmField val activity: Activity = activity
    @JvmField val appContext: Context = activity.applicationContext
}
