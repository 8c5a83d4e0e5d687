/*
 * Keeps the current VipInfo in memory and publishes it to registered listeners. Construction
 * starts a load of the encrypted cached copy from MMKV. requestVipInfo fetches a fresh JSON string
 * from LoginService, caches it encrypted under the same key and parses it. Both paths go through
 * launchBlock, which runs the work on the IO dispatcher. On success it sets vipInfo and notifies
 * every listener, so whichever finishes last decides the value.
 */
package app.vip

import android.util.Log
import app.account.model.PromotionData
import app.account.model.VipInfo
import app.router.ServiceLocator
import app.singleton.SingletonHolder
import app.storage2.MmkvStore
import app.user.UserManager
import com.pelnemex.common.logger.Logger
import com.google.gson.Gson
import com.melvovan.picwish.module.login.export.provider.LoginService
import common.AesCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipManager {

    var vipInfo: VipInfo? = null
    var vipConfig: PromotionData? = null

    private val gson = Gson()

    val listeners = mutableListOf<VipInfoListener>()

    companion object {

        @Volatile
        private var instance: VipManager? = null

        // Double-checked locking on the volatile field means only one instance is created across
        // threads.
        fun getInstance(): VipManager {
            return instance ?: synchronized(this) {
                instance ?: VipManager().also { instance = it }
            }
        }

        /**
         * 是否为 Vip 或者有积分
         */
        fun VipManager.hasVipOrQuota(): Boolean {
            if (isVip()) {
                return true
            }
            return with(vipInfo) {
                // Quota and candy count as 0 when missing. For example, quota 0 and candy 2 gives
                // 2 and returns true, while a null vipInfo gives 0 and returns false.
                val totalScore = (this?.quota ?: 0) + (this?.candy ?: 0)
                totalScore > 0
            }
        }
    }

    init {
        // If nothing is cached, the block yields null, and listeners are still notified with null.
        launchBlock(block = {
            MmkvStore.getInstance().mmkv?.decodeString("key_vip_info", null).let {
                if (!it.isNullOrEmpty()) {
                    Gson().fromJson(AesCipher.decrypt(it), VipInfo::class.java)
                } else null
            }
        }) {
            Logger.e("VipManager", "Read cache vip info error: ${it.message}")
        }
    }

    /**
     * Only status 1 counts as VIP; a null vipInfo or any other status does not.
     */
    fun isVip() = (vipInfo?.status ?: 0) == 1

    /**
     * 请求 Vip 信息
     */
    fun requestVipInfo() {
        // When logged out this returns at once, and listeners get no callback.
        if (!UserManager.getInstance().isLoggedIn()) return
        launchBlock(block = {
            val serviceProvider = ServiceLocator.getInstance()
            val loginService = serviceProvider.getService(LoginService::class.java)
            val vipInfoStr = loginService?.getVipInfo2() ?: throw IllegalStateException("Get vipInfo is null.")
            Log.d("jdoe", vipInfoStr)
            val vipInfo = gson.fromJson(vipInfoStr, VipInfo::class.java)
            if (vipInfo != null) {
                // The raw JSON string is stored, not the parsed object, so the init path can
                // decrypt and parse it the same way. If parsing yields null, nothing is stored and
                // null is still published.
                val store = MmkvStore.getInstance()
                val encrypted = AesCipher.encrypt(vipInfoStr)
                if (store.mmkv == null) {
                    throw IllegalStateException("Please invoke init() method first.")
                }
                store.mmkv?.encode("key_vip_info", encrypted)
            }
            vipInfo
        }) {
            Logger.e("VipManager", "Request vip info error: ${it.message}")
        }
    }

    /**
     * The block's result replaces vipInfo only when it completes without throwing.
     */
    private fun launchBlock(
        block: suspend () -> VipInfo?,
        onError: (Throwable) -> Unit
    ) {
        val service = SingletonHolder.getInstance().serviceScope
        service.launch {
            // Exceptions from the block, including the IllegalStateExceptions thrown above, go to
            // onError, and vipInfo and the listeners are left untouched.
            runCatching {
                withContext(Dispatchers.IO) {
                    block()
                }
            }.onSuccess {
                // This runs after withContext returns, in serviceScope's context rather than on
                // IO, so listeners must not assume any particular thread.
                vipInfo = it
                listeners.forEach { l ->
                    l.onVipInfoChanged(vipInfo)
                }
            }.onFailure(onError)
        }
    }
}
