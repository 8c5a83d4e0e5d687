/*
 * Runs as a no-argument function that passes the cached API token to LanguageCodes.update when
 * login data exists and the token is comma-separated with "v1" as its first part; any exception is
 * logged and swallowed.
 */
package app.setup

import android.content.Context
import app.cache.LoginDataCache
import app.user.LanguageCodes
import com.pelnemex.common.logger.Logger

class UserUpdateTask(
    context: Context
) : () -> Unit {

    override fun invoke() {
        LoginDataCache.instance.value?.let {
            val versionInfo = it.apiToken?.split(",")
            // For example, "v1,abc" splits into two parts and is applied, while "v1" alone or
            // "v2,abc" is skipped. The whole token is passed on, not the split parts.
            if (versionInfo != null && versionInfo.size > 1 && "v1" == versionInfo[0]) {
                try {
                    LanguageCodes.update(it.apiToken)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.e(e, "UserUpdateManager startUpdate")
                }
            }
        }
    }
}
