/*
 * Third-party login holding up to four QQ credentials, each sent only when set.
 */
package login.thirdparty

import common2.AuthUtils

class QqLogin : ThirdPartyLogin() {
    var accessToken: String? = null
    var appId: String? = null
    var unionId: String? = null
    var openId: String? = null
    override fun getType(): String {
        return AuthUtils.TYPE_QQ
    }

    override fun getParams(): LinkedHashMap<String, String> {
        // Entries are inserted as access_token, appid, openid, unionid, unlike the field order; a
        // null field is skipped, so setting only accessToken and openId gives two entries.
        val map = linkedMapOf<String, String>()
        accessToken?.let {
            map["access_token"] = it
        }
        appId?.let {
            map["appid"] = it
        }
        openId?.let {
            map["openid"] = it
        }
        unionId?.let {
            map["unionid"] = it
        }
        return map
    }

    override fun getProviderName(): String {
        return "qq"
    }
}
