/*
 * Keeps the current user info in a lazily created singleton, saves it encrypted under
 * "key_userinfo" in MMKV and pushes changes to registered UserInfoListeners. requestUserInfo and
 * updateUserInfo both go through launchBlock. launchBlock runs their work on the IO dispatcher
 * inside the service scope, then stores the result, notifies listeners, runs the caller's success
 * callback and refreshes or clears VIP state. clearLoginInfo wipes the VIP and user caches and
 * notifies both listener sets.
 */
package app.user

import android.text.TextUtils
import app.account.model.User
import app.account.model.UserInfo
import app.chat.model.ChatSendResult
import app.singleton.SingletonHolder
import app.storage2.MmkvStore
import app.vip.VipManager
import app.vip.VipManager.Companion.hasVipOrQuota
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelnemex.common.logger.Logger
import com.google.gson.Gson
import com.melvovan.picwish.module.login.export.provider.LoginService
import common.AesCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import report.ReportUtil

class UserManager private constructor() {

    companion object {
        @Volatile
        private var instance: UserManager? = null

        fun getInstance(): UserManager {
            return instance ?: synchronized(this) {
                instance ?: UserManager().also { instance = it }
            }
        }
    }

    val gson = Gson()
    /**
     * Filled by UserLiveData and iterated from coroutines in the service scope.
     */
    val listeners = ArrayList<UserInfoListener>()

    var userInfo: UserInfo? = null
        /**
         * Written only by updateUserInfo, launchBlock and clearLoginInfo.
         */
        private set


    fun isLoggedIn(): Boolean {
        // All three must hold; for example, user info with an empty apiToken or a null user counts
        // as logged out.
        return userInfo != null && !TextUtils.isEmpty(getToken()) && getVipInfo() != null
    }

    fun getVipInfo(): User? {
        return userInfo?.user
    }

    fun getToken(): String? {
        return userInfo?.apiToken
    }

    fun getUserId(): String? {
        return userInfo?.user?.userId
    }

    fun clearLoginInfo(debugMsg: String, isRequestUserInfo: Boolean) {
        // The token is masked as "***" when present and printed as null otherwise.
        Logger.d("UserManager", "Clear login info: $debugMsg, token: ${getToken()?.let { "***" }}")
        // Runs asynchronously, so the caller returns before anything is cleared.
        SingletonHolder.getInstance().serviceScope.launch {
            val vipManager = VipManager.getInstance()
            // VIP state is cleared and announced first, so VIP listeners run while userInfo is
            // still set.
            vipManager.vipInfo = null
            MmkvStore.getInstance().mmkv?.remove("key_vip_info")
            vipManager.listeners.forEach {
                it.onVipInfoChanged(vipManager.vipInfo)
            }
            MmkvStore.getInstance().mmkv?.remove("key_userinfo")
            userInfo = null
            listeners.forEach {
                it.onUserInfoChanged(userInfo)
            }
            // By now isLoggedIn() is false, so requestUserInfo takes the anonymous-login branch.
            if (isRequestUserInfo) {
                requestUserInfo()
            }
            // Posted last, on the bus channel keyed by the class name.
            LiveEventBus.get<ChatSendResult>(ChatSendResult::class.java.name).post(ChatSendResult(false))
        }
    }

    /**
     * A logged-in user gets a fresh User from LoginService for the current id, and anyone else
     * gets an anonymous login. The result is encrypted, written to MMKV and returned for
     * launchBlock to store.
     */
    fun requestUserInfo() {
        launchBlock(
            isNotifyUserInfo = true,
            isRequestVipInfo = true,
            block = {
                val userInfo: UserInfo
                if (isLoggedIn()) {
                    ARouter.getInstance()
                    val loginService = ARouter.getInstance().navigation(LoginService::class.java) as LoginService?
                    val user =
                        gson.fromJson(loginService?.getUserInfo(userId = getUserId()), User::class.java)
                    // A Gson round trip copies the current info, so replacing its user does not
                    // touch the live object before launchBlock assigns it. If userInfo was cleared
                    // after the isLoggedIn check, error() throws and onError handles it.
                    userInfo = gson.fromJson(
                        gson.toJson(this.userInfo ?: error("getUserInfo is login, but userInfo is null.")),
                        UserInfo::class.java
                    )
                    userInfo.user = user
                } else {
                    ARouter.getInstance()
                    val loginService = ARouter.getInstance().navigation(LoginService::class.java) as LoginService?
                    val userJson = loginService?.anonLogin2()
                    userInfo = gson.fromJson(userJson, UserInfo::class.java)
                }
                // The cached user info is stored encrypted
                val mmkvStore = MmkvStore.getInstance()
                val encryptedJson = AesCipher.encrypt(Gson().toJson(userInfo))
                if (mmkvStore.mmkv == null) {
                    // Throwing here skips the write and the listener update, and the request ends
                    // in onError.
                    throw IllegalStateException("Please invoke init() method first.")
                }
                mmkvStore.mmkv?.encode("key_userinfo", encryptedJson)
                userInfo
            },
            onSuccess = {
                Logger.d("UserManager", "Requested user info, token: ${it?.apiToken?.let { "***" }}, isLogin: ${isLoggedIn()}")
            },
            onError = {
                Logger.e("UserManager", "Request user info error: ${it.message}")
                ReportUtil.getInstance()
                val reason = "Request user info error: ${it.message}, userInfo: $userInfo"
                ReportUtil.report(
                    mutableMapOf(
                        "request_user_info_error" to "1",
                        "_reason_" to reason
                    )
                )
            }
        )
    }

    fun updateUserInfo(userInfo: UserInfo?, onComplete: () -> Unit) {
        // Set synchronously so getters reflect the new value at once; launchBlock reassigns the
        // same object after persisting.
        this.userInfo = userInfo
        launchBlock(
            isNotifyUserInfo = true,
            isRequestVipInfo = true,
            block = {
                val mmkvStore = MmkvStore.getInstance()
                val encryptedJson = AesCipher.encrypt(gson.toJson(userInfo))
                if (mmkvStore.mmkv == null) {
                    throw IllegalStateException("Please invoke init() method first.")
                }
                mmkvStore.mmkv?.encode("key_userinfo", encryptedJson)
                userInfo
            },
            onSuccess = {
                onComplete.invoke()
                Logger.d("UserManager", "Update user info success, token: ${it?.apiToken?.let { "***" }}, isLogin: ${isLoggedIn()}")
            },
            onError = {
                Logger.e("UserManager", "Update user info error: ${it.message}")
            }
        )
    }

    /**
     * Callbacks and listener notifications run in the service scope after the block finishes on
     * the IO dispatcher.
     */
    fun launchBlock(
        isNotifyUserInfo: Boolean,
        isRequestVipInfo: Boolean,
        block: suspend () -> UserInfo?,
        onSuccess: (userInfo: UserInfo?) -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        SingletonHolder.getInstance().serviceScope.launch {
            kotlin.runCatching {
                // Any throw from the block is captured by runCatching and goes to onError, leaving
                // userInfo as it was.
                withContext(Dispatchers.IO) { block.invoke() }
            }.onSuccess {
                // A null result also clears the stored user info.
                userInfo = it
                if (isNotifyUserInfo) {
                    listeners.forEach { listener ->
                        listener.onUserInfoChanged(userInfo)
                    }
                }
                onSuccess.invoke(userInfo)
                if (isRequestVipInfo) {
                    // A logged-in user gets a VIP refresh; otherwise any cached VIP or quota is
                    // dropped and VIP listeners receive null.
                    if (isLoggedIn()) {
                        VipManager.getInstance().requestVipInfo()
                    } else {
                        if (VipManager.getInstance().hasVipOrQuota()) {
                            val vipManager = VipManager.getInstance()
                            vipManager.vipInfo = null
                            MmkvStore.getInstance().mmkv?.remove("key_vip_info")
                            vipManager.listeners.forEach { listener ->
                                listener.onVipInfoChanged(vipManager.vipInfo)
                            }
                        }
                    }
                }
            }.onFailure {
                onError.invoke(it)
            }
        }
    }
}
