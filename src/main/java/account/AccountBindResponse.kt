package account

import account2.BaseUserInfo

/** A bind answer: its status [code] and, once bound, the user's new info. */
class AccountBindResponse(val code: Int, val userInfo: BaseUserInfo?) {
    /** Hands the bound user's info to [onBind]; an answer without it binds nothing yet. */
    fun waitForBindSuccess(onBind: (BaseUserInfo) -> Unit) {
        userInfo?.let(onBind)
    }
}
