/*
 * Runs a deferred step of the login flow, chosen by the integer task; only task 0 is handled, and
 * any other value does nothing. For task 0 the four untyped slots carry the user info, a string
 * passed to the result and logging calls, a third value for the log calls, and the Context used
 * for toasts. It records a registration when the account looks new and asks the OrderHelper
 * callback whether to accept the login. It then either routes the result onward, or logs a failure
 * and shows a toast.
 */
package app.login2

import account2.BaseUserInfo
import android.content.Context
import app.account.util.AccountUtils
import app.payment.OrderHelper
import app.prefs.DeviceUtils
import app.support.CommonUtils
import com.pelnemex.account.base.R
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.isTrue
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.util.ToastUtil
import app.login.event.LoginEvent.AccountLoginResult

class TaskRunnable(
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val third: Any?,
    @JvmField val fourth: Any,
    @JvmField val task: Int
) :
    Runnable {

    override fun run() {
        when (this.task) {
            0 -> {
                // These casts sit outside the try, so a wrong type or a null third throws out of
                // run instead of reaching the failure handling.
                first as BaseUserInfo
                second as String
                third as String
                fourth as Context
                try {
                    // createdAt 与 updatedAt 相同时认定为首次登录
                    if (first.createdAt == first.lastLoginTime) {
                        //统计用户注册成功
                        AccountUtils.logRegisterSuccess(second)
                    }
                    val resultBlock =
                        OrderHelper.callback?.invoke(
                            first,
                            second
                        ).isTrue(true)
                    if (resultBlock) {
                        //登录成功
                        val isMainlandDistribution = DeviceUtils.isMainlandDistribution()
                        // On mainland distribution a missing telephone, and elsewhere a missing
                        // email, sends the result to the unbind event channel instead of the
                        // normal login-success path.
                        val bindUnique =
                            if (isMainlandDistribution) first.telephone.isNullOrEmpty() else first.email.isNullOrEmpty()

                        if (bindUnique) {
                            LiveEventBus.get().with(
                                "account_primary_account_unbind",
                                AccountLoginResult::class.java
                            ).postValue(
                                AccountLoginResult(first, second)
                            )
                        } else {
                            CommonUtils.onLoginSuccess(
                                AccountLoginResult(first, second)
                            )
                        }
                        AccountUtils.logLoginSuccess(third, second)
                    } else {
                        // The callback rejected the login, so this failure is logged with its own
                        // error codes, distinct from the parse-failure codes below.
                        AccountUtils.logLoginFailure(
                            third,
                            second,
                            "app_error",
                            "10004",
                            "app intercept result and block invoke error",
                            "-999"
                        )
                        ToastUtil.showSafe(fourth, R.string.account_login_fail)
                    }
                } catch (e: Exception) {
                    Logger.e(e, "$third parseResponse")
                    AccountUtils.logLoginFailure(
                        third,
                        second,
                        "api_error",
                        "10002",
                        "parse user data error",
                        "-998"
                    )
                    ToastUtil.showSafe(fourth, R.string.account_login_fail)
                }
            }
        }
    }
}
