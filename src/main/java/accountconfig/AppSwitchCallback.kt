package accountconfig

import account2.BaseUserInfo

/**
 * The app's say in a finished sign-in: TaskRunnable asks the installed callback with the user and
 * the login method whether the login goes on; no callback means it does.
 */
object LoginSwitch {
    var callback: ((BaseUserInfo, String) -> Boolean)? = null
}

/** The callback this app installs: it lets every sign-in go on. */
class AppSwitchCallback : (BaseUserInfo, String) -> Boolean {
    override fun invoke(user: BaseUserInfo, loginMethod: String): Boolean = true
}
