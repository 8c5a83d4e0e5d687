package account.event

import account2.BaseUserInfo

/**
 * A finished sign-in: the user the server returned and the method used (the provider name, such
 * as "wechat" or "quicklogin", or the account kind).
 */
class AccountLoginResult(@JvmField val userInfo: BaseUserInfo, @JvmField val loginMethod: String)
