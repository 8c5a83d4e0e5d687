/*
 * Third-party login that carries an access token and sends it as the single "access_token"
 * parameter.
 */
package login.thirdparty

import common2.AuthUtils

class FacebookLogin : ThirdPartyLogin() {
    var accessToken: String? = null
    override fun getType(): String {
        return AuthUtils.TYPE_FACEBOOK
    }

    override fun getParams(): LinkedHashMap<String, String> {
        // A null token yields an empty map; otherwise there is exactly one entry, access_token
        // mapped to the token string.
        return accessToken?.let {
            linkedMapOf(
                Pair("access_token",it)
            )
        }?: LinkedHashMap()
    }

    override fun getProviderName(): String {
        return "facebook"
    }
}
