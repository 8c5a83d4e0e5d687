/*
 * Third-party login that sends a single "code" parameter under provider and platform name
 * "wechat".
 */
package login.thirdparty

import common2.AuthUtils

class WechatLogin : ThirdPartyLogin() {
    var code: String? = null
    override fun getType(): String {
        return AuthUtils.TYPE_WECHAT
    }

    override fun getParams(): LinkedHashMap<String, String> {
        // Without a code the parameter map is empty.
        return code?.let {
            linkedMapOf(
                Pair("code",it)
            )
        }?: LinkedHashMap()
    }

    override fun getProviderName(): String {
        return "wechat"
    }

}
