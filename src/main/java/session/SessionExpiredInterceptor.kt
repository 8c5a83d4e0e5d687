/*
 * Checks every HTTP response passing through the chain, and on status 401 ends the signed-in
 * session. It empties the login and VIP caches and shows a session-expired toast. The response is
 * returned unchanged in every case, so callers still receive the 401.
 */
package session

import android.app.Application
import android.content.Context
import app.cache.ClearSavedLambda
import app.cache.LoginDataCache
import app.cache.VipDataCache
import kotlin.concurrent.thread
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.util.ToastUtil
import com.dratalor.account.main.R
import okhttp3.Interceptor
import okhttp3.Response

/**
 * <p>
 * - 拦截所有 HTTP 请求
 * - 当 response code == 401, 清除用户登录数据
 * </p>
 */
internal class SessionExpiredInterceptor(application: Application) : Interceptor {

    private val context: Context = application

    companion object {
        private const val TAG = "SessionExpiredInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalResponse = chain.proceed(originalRequest)
        // Only exactly 401 triggers the clearing. Other error codes, such as 403 or 500, pass
        // through with no side effects.
        if (originalResponse.code == 401) {
            Logger.d(TAG, "response code 401.The token may have expired. url=${originalRequest.url}")
            // 清空内存中的登录与会员数据，并异步清除已保存的数据
            val loginCache = LoginDataCache.instance
            loginCache.value = null
            thread(block = ClearSavedLambda(loginCache))
            val vipCache = VipDataCache.instance
            vipCache.value = null
            thread(block = ClearSavedLambda(vipCache))
            ToastUtil.showSafe(context, R.string.account_login_session_expired)
        }
        return originalResponse
    }
}
