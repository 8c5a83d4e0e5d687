/*
 * Third-party login that sends its idToken as "id_token"; the platform name stays "google".
 */
package login.thirdparty

import common2.AuthUtils

class GoogleLogin : ThirdPartyLogin() {
    var idToken: String? = null

    override fun getType(): String {
        return AuthUtils.TYPE_GOOGLE
    }

    override fun getParams(): LinkedHashMap<String, String> {
        // An unset idToken produces an empty parameter map rather than a null value.
        return idToken?.let {
            linkedMapOf(
                Pair("id_token",it)
            )
        }?: LinkedHashMap()
    }

    override fun getProviderName(): String {
        return "google"
    }
}
