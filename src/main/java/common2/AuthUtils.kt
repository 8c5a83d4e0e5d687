package common2

import android.content.Context
import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnemex.account.base.R
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import org.json.JSONObject

/**
 * Small static helpers shared by the sign-in code: the third-party login types, click throttling,
 * the offline check, the one-key login result text and the way into the VIP screen.
 */
object AuthUtils {
    @JvmField val TYPE_GOOGLE = "google"
    @JvmField val TYPE_FACEBOOK = "facebook"
    @JvmField val TYPE_TWITTER = "twitter"
    @JvmField val TYPE_WECHAT = "wechat"
    @JvmField val TYPE_QQ = "qq"
    @JvmField val TYPE_DINGTALK = "dingding"
    @JvmField val TYPE_QUICK_LOGIN = "quicklogin"

    /** Wall-clock time of the last allowed request for the one-key login page. */
    @JvmField var lastCheckTime = 0L

    private const val CLICK_INTERVAL = 500L
    private var lastClickTime = 0L

    /** True when this click follows the last one within half a second; the click is then dropped. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = now - lastClickTime in 0 until CLICK_INTERVAL
        if (!fast) lastClickTime = now
        return fast
    }

    /** A request that follows the last one within half a second is dropped. */
    @JvmStatic
    fun isRequestTooFast(@Suppress("UNUSED_PARAMETER") context: Context?): Boolean = isFastClick()

    /** Like [isFastClick], and also true (with a toast) when there is no network. */
    @JvmStatic
    fun isFastClick(context: Context?): Boolean = isFastClick() || isOffline(context)

    /** The name the login sheets' click handler checks a click by: a fast or offline click is dropped. */
    @JvmStatic
    fun isClickBlocked(context: Context?): Boolean = isFastClick(context)

    /** True, with a toast, when the device has no network connection. */
    @JvmStatic
    fun isOffline(context: Context?): Boolean {
        if (NetWorkUtil.isConnectNet(context)) return false
        ToastUtil.showSafe(context, R.string.account_not_net)
        return true
    }

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** The result text the one-key login reports: code, message and the inner description. */
    @JvmStatic
    fun buildResult(code: Int, message: String?, innerDesc: String?): String =
        JSONObject().put("code", code).put("message", message).put("innerDesc", innerDesc).toString()

    /** Closes the page (activity) that holds [fragment]. */
    @JvmStatic
    fun closePage(fragment: Fragment) {
        fragment.activity?.finish()
    }

    @JvmStatic
    fun openVipPage(fragment: Fragment) {
        ARouter.getInstance().build("/vip/VipActivity").navigation(fragment.context)
    }
}
