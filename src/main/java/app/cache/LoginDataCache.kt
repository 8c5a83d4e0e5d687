/*
 * The single shared PersistentCache of BaseUserInfo, saved under the name "loginData".
 */
package app.cache

import account2.BaseUserInfo

class LoginDataCache : PersistentCache<BaseUserInfo>("loginData") {
    companion object {
        val instance = LoginDataCache()
    }
}
