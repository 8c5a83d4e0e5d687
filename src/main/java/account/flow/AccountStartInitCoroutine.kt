/*
 * Waits delayMillis on the IO dispatcher and swallows any exception from the wait via runCatching.
 * It then opens the account page, taking the one-key or phone-home path only for mainland
 * distribution.
 */
package account.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.prefs.DeviceUtils

/**
 * 账号流程初始化协程
 *
 * 延迟指定毫秒数后，根据设备信息决定是否直接打开登录或手机首页。
 */
suspend fun initAccountStart(delayMillis: Long) {
    runCatching {
        withContext(Dispatchers.IO) {
            delay(delayMillis)
        }
    }

    AccountFlowHelper.openAccountPage(DeviceUtils.isMainlandDistribution())
}
