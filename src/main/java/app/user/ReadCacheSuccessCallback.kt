package app.user

import app.account.model.UserInfo
import com.pelnemex.common.logger.Logger

/**
 * Logs the cached user info, which is not stored anywhere, then still has the given UserManager
 * request fresh user info.
 */
class ReadCacheSuccessCallback(private val userManager: UserManager) : (UserInfo?) -> Unit {

    override fun invoke(userInfo: UserInfo?) {
        Logger.d("UserManager", "Read cache user info: $userInfo")
        userManager.requestUserInfo()
    }
}
