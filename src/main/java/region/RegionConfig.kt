/*
 * Keeps process-wide switches and login labels in one mutable singleton, and picks the login label
 * from the device locale. A Chinese locale yields zhLoginLabel unless it is 0, and anything else
 * yields defaultLoginLabel.
 */
package region

import android.app.Application
import com.pelnemex.account.base.R
import com.pelnemex.common.business.api.AppConfig
import java.lang.ref.WeakReference
import java.util.Locale

object RegionConfig {
    /** The mainland's region, as the phone-number checks take it. */
    const val mainland = "CN"
    var debugEnabled: Boolean = false
    var analyticsEnabled: Boolean = true
    var internalBuild: Boolean = false
    var pushEnabled: Boolean = true
    var crashReportEnabled: Boolean = true
    var testServer: Boolean = false
    var autoLoginEnabled: Boolean = true
    var skipSplash: Boolean = false
    var showAds: Boolean = false
    var darkMode: Boolean = false
    var offlineSupport: Boolean = true
    var tabletLayout: Boolean = false
    /**
     * Computed once, when the object is first initialized, from AppConfig's appType.
     */
    var googleBuild: Boolean = AppConfig.meta().appType.contains("google")
    var defaultLoginLabel: Int = 0
    var zhLoginLabel: Int = 0
    var fallbackLoginLabel: Int = 0

    var appVersion: String? = null
    var channelName: String? = null

    var appRef: WeakReference<Application>? = null
    val loginLabel: Int
        get() {
            val context = appRef?.get()
            // Without a context the locale alone decides; with one, a localized login string also counts
            val chinese = if (context != null) {
                // Example: zh-TW counts as Chinese here if account_login resolves to "登录", though
                // SimplifiedChineseCheck rejects TW.
                Locale.getDefault().language == "zh" &&
                    (Locale.getDefault().country == "CN" || context.resources.getString(R.string.account_login) == "登录")
            } else {
                SimplifiedChineseCheck()
            }

            if (chinese) {
                // return zh label if not zero
                if (zhLoginLabel != 0) {
                    return zhLoginLabel
                }
            }
            // Also reached for a Chinese locale when zhLoginLabel is 0.
            return defaultLoginLabel
        }
}

/**
 * A function object, called as SimplifiedChineseCheck(); zh-SG or zh with no country passes, and
 * zh-HK fails.
 */
internal object SimplifiedChineseCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return Locale.getDefault().language == "zh" && Locale.getDefault().country != "TW" && Locale.getDefault().country != "HK"
    }
}
