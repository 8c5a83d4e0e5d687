package accountconfig

import account2.BaseUserInfo

/**
 * The callback this app installs as OrderHelper.callback, which TaskRunnable asks with the user and
 * the login method whether a finished sign-in goes on: it lets every sign-in go on.
 */
class AppSwitchCallback : (BaseUserInfo, String) -> Boolean {
    override fun invoke(user: BaseUserInfo, loginMethod: String): Boolean = true
}
