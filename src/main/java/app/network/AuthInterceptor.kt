/*
 * Adds a bearer token to outgoing requests and recovers once from a 401 reply. A request without
 * an Authorization header gets the stored token. On a 401, the login info is cleared, an anonymous
 * login fetches new user info, and the request is retried with the new token. If that login yields
 * nothing or throws, the original 401 response is returned.
 */
package app.network

import app.account.model.UserInfo
import app.router.ServiceLocator
import app.user.UnitFunction
import app.user.UserManager
import com.pelnemex.common.logger.Logger
import com.google.gson.Gson
import com.melvovan.picwish.module.login.export.provider.LoginService
import okhttp3.Interceptor
import okhttp3.Response
import report.ReportUtil

/**
 * 请求token
 */
class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalUrl = originalRequest.url.toString()

        val newRequestBuilder = originalRequest.newBuilder()

        originalRequest.method

        var authorizationHeader = originalRequest.header("Authorization")
        // An existing non-empty header is kept as it is; when no token is stored, the request goes
        // out without the header.
        if (authorizationHeader.isNullOrEmpty()) {
            val token = UserManager.getInstance().getToken()
            if (!token.isNullOrEmpty()) {
                authorizationHeader = "Bearer $token"
                newRequestBuilder.header("Authorization", authorizationHeader)
            }
        }

        val response = chain.proceed(newRequestBuilder.build())

        if (response.code == 401) {
            Logger.d(
                "PicWishHttpInterceptor",
                "Token expired, url-> $originalUrl, code: ${response.code}"
            )
            UserManager.getInstance().clearLoginInfo("Token expired", isRequestUserInfo = false)

            // Locking on this interceptor makes concurrent 401 handlers run the anonymous login
            // one at a time, but each of them still logs in itself.
            synchronized(this) {
                try {
                    val loginService =
                        ServiceLocator.getInstance().getService(LoginService::class.java)
                    val userInfoStr = loginService?.anonLogin2()
                    // Gson returns null for a null string, so a missing login service falls
                    // through to returning the 401 response.
                    val userInfo = Gson().fromJson(userInfoStr, UserInfo::class.java)
                    if (userInfo != null) {
                        UserManager.getInstance().updateUserInfo(userInfo, UnitFunction)
                        val newToken = "Bearer ${userInfo.apiToken}"
                        val newRequest =
                            newRequestBuilder.header("Authorization", newToken).build()
                        // The first response is closed before proceeding again; the retried
                        // response is returned without a further 401 check.
                        response.close()
                        return chain.proceed(newRequest)
                    }
                } catch (e: Exception) {
                    ReportUtil.reportNewToken(
                        originalUrl,
                        "Request token error: ${e.message}"
                    )
                    Logger.d("PicWishHttpInterceptor", "Refresh user info error: ${e.message}")
                }
            }
        }
        return response
    }
}
