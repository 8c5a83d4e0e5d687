package app.user

import app.account.model.UserInfo

/**
 * UserManager calls this with its current user info after each change, including null after a
 * logout.
 */
interface UserInfoListener {
    fun onUserInfoChanged(userInfo: UserInfo?)
}
