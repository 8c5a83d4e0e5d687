package accountui

import android.app.Application
import java.lang.ref.WeakReference

/**
 * The login module's settings for the account screens, filled in at start by
 * LoginApplicationLike and copied from there into the account runtime config (AppContext).
 */
object AccountUiConfig {
    var appRef: WeakReference<Application>? = null
    var isDebug = false
    var emailLoginEnabled = false
    var registerEnabled = false
    var passwordLoginEnabled = false
    var darkModeEnabled = false
    var guestLoginEnabled = false
    var thirdLoginEnabled = false
    var accountCenterEnabled = false
    var autoLoginEnabled = false
    var phoneLoginEnabled = false
    var switchCallbackEnabled = false
    var protocolCheckEnabled = false
    var logoutEnabled = false
    var zhLoginIcon = 0
    var enLoginIcon = 0
    var launchPageTitle = 0
    var privacyUrlValue: String? = null
    var termsUrlValue: String? = null
}
