package app.ui.observer

import android.app.Application
import android.content.Context

/**
 * Config holder of the account module: the application context and the flags that the app sets
 * at startup and the account screens read. The nested names (Holder, Flags, LoginConfig, Config,
 * ConfigHolder, DebugConfig, Switches) are the names the callers use; all but Switches lead to
 * the one shared instance, so a flag set under one name is read under the others.
 */
class AppContext {
    /** Product id set at runtime; callers fall back to AppConfig.meta().proId when it is empty. */
    var proId: String = ""

    @JvmField
    var debug: Boolean = false
    var isDebug: Boolean
        get() = debug
        set(value) {
            debug = value
        }

    /** Test server switch (set by the "AccountShellEgg" event). */
    var isTestEnv: Boolean = false

    @JvmField
    var hasPrivacyPolicy: Boolean = false

    /** Whether account events are tracked. */
    @JvmField
    var enabled: Boolean = false

    /** Whether account login failures are reported. */
    var reportEnabled: Boolean = false

    var showCloseButton: Boolean = false
    var showCloseOnHomePage by ::showCloseButton
    var forcePortrait: Boolean = false

    var wechatEnabled: Boolean = false
    var qqEnabled: Boolean = false
    var dingdingEnabled: Boolean = false
    var qqLoginEnabled by ::qqEnabled
    var dingdingLoginEnabled by ::dingdingEnabled
    var lastLoginMethodEnabled: Boolean = false
    var loginAfterRegister: Boolean = false

    /** One-key login page: back button, logo and title (0 = default). */
    var showBackButton: Boolean = false
    val isShowBackButton get() = showBackButton
    var iconResId: Int = 0
    val logoRes get() = iconResId
    var titleResId: Int = 0
    val titleRes get() = titleResId

    /** Login page options, set by the login module at startup. */
    var loginListener: Any? = null
    var guestLoginEnabled: Boolean = false
    var showLogo: Boolean = false
    var showAgreement: Boolean = false
    var protocolCheckEnabled: Boolean = false
    var autoLoginEnabled: Boolean = false
    var logoutEnabled: Boolean = false
    var emailLoginEnabled: Boolean = false
    var passwordLoginEnabled: Boolean = false
    var registerEnabled: Boolean = false
    var loginIcon: Int = 0
    var pageTitle: Int = 0
    var phoneLoginEnabled: Boolean = false
    var switchCallbackEnabled: Boolean = false
    var oneKeyLoginAvailable: Boolean = false

    class Holder {
        companion object {
            @JvmField
            val instance = AppContext()

            @JvmField
            val INSTANCE = instance
        }
    }

    class DebugConfig {
        companion object {
            @JvmField
            val instance = Holder.instance
        }
    }

    object Flags {
        val instance get() = Holder.instance
    }

    object LoginConfig {
        val instance get() = Holder.instance
    }

    object Config {
        val instance get() = Holder.instance
    }

    object ConfigHolder {
        val instance get() = Holder.instance
        val config get() = Holder.instance
    }

    object Switches {
        var onlyMineLogin: Boolean = false
        var pushLogEnable: Boolean = false
    }

    companion object {
        lateinit var application: Application

        lateinit var context: Context
            @JvmName("contextValue") get

        val instance: AppContext
            @JvmName("instanceValue") get() = Holder.instance

        @JvmStatic
        fun getContext(): Context = context

        @JvmStatic
        fun getInstance(): AppContext = Holder.instance

        @JvmStatic
        fun getConfigHolder(): ConfigHolder = ConfigHolder
    }
}
