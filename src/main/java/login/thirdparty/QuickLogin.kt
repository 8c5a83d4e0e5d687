/*
 * Third-party login that sends a token with the fixed country code "CN"; getPlatform reports it as
 * "flash".
 */
package login.thirdparty

import common2.AuthUtils
import java.util.UUID

class QuickLogin : ThirdPartyLogin() {
    var token: String? = null
    override fun getType(): String {
        return AuthUtils.TYPE_QUICK_LOGIN
    }

    override fun getParams(): LinkedHashMap<String, String> {
        // Each call generates a fresh out_id UUID, so repeated calls give differing maps; a null
        // token gives an empty map.
        return token?.let {
            linkedMapOf(
                Pair("token",it),
                Pair("country_code","CN"),
                Pair("out_id",UUID.randomUUID().toString())
            )
        }?: LinkedHashMap()
    }

    override fun getProviderName(): String {
        return "quicklogin"
    }
}
