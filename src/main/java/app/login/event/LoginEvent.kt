package app.login.event

import account2.BaseUserInfo

/** A sign-in event that LoginStateBus posts: a start, a finished sign-in, an error or a cancel. */
sealed class LoginEvent {

    /** A sign-in has begun (or a login page closed without one) with this method. */
    class InProgress(@JvmField val method: String) : LoginEvent()

    /**
     * A finished sign-in: the user the server returned and the method used (the provider name, such
     * as "wechat" or "quicklogin", or the account kind).
     */
    class AccountLoginResult(@JvmField val userInfo: BaseUserInfo, @JvmField val loginMethod: String) : LoginEvent()

    /** A bound phone or email gave this user. */
    class LoginSuccess(@JvmField val userInfo: BaseUserInfo) : LoginEvent()

    class Error(
        @JvmField val method: String,
        @JvmField val message: String?,
        @JvmField val status: Int,
        @JvmField val responseCode: Int
    ) : LoginEvent()

    class Cancel(@JvmField val method: String) : LoginEvent()
}
