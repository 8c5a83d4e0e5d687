/*
 * Loads the user-info string saved under "key_userinfo" in MMKV, decrypts it with AesCipher and
 * parses it with the UserManager's Gson.
 */
package app.user

import app.account.model.UserInfo
import app.storage2.MmkvStore
import common.AesCipher

class ReadUserInfoCacheTask(private val userManager: UserManager) : () -> UserInfo? {

    override fun invoke(): UserInfo? {
        val userCacheStore = MmkvStore.getInstance().mmkv?.decodeString("key_userinfo", null)
        // A missing store, missing key or empty string all yield null.
        if (userCacheStore.isNullOrEmpty()) {
            return null
        }
        val userInfoJson = AesCipher.decrypt(userCacheStore)
        return userManager.gson.fromJson(userInfoJson, UserInfo::class.java)
    }
}
