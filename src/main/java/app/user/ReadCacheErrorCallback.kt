package app.user

import com.pelnemex.common.logger.Logger

/**
 * Logs a failed cache read and falls back to asking the given UserManager for fresh user info.
 */
class ReadCacheErrorCallback(private val userManager: UserManager) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e("UserManager", "Read user info cache error: ${error.message}")
        userManager.requestUserInfo()
    }
}
