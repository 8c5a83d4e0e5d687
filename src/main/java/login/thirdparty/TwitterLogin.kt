package login.thirdparty

import app.payment.r_2
import common2.AuthUtils

class TwitterLogin : ThirdPartyLogin() {
    var twitterSession: r_2? = null

    override fun getType(): String {
        return AuthUtils.TYPE_TWITTER
    }

    override fun getParams(): LinkedHashMap<String, String> {
        // Token and secret are both required, and missing either gives an empty map. user_id and
        // user_name are added only alongside them.
        return twitterSession?.a()?.token?.let {accessToken ->
            twitterSession?.a()?.secret?.let {accessSecret ->
                linkedMapOf(
                    Pair("access_token",accessToken),
                    Pair("access_secret",accessSecret),
                    Pair("user_id",twitterSession!!.b().toString()),
                    Pair("user_name",twitterSession!!.c())
                )
            }
        }?: LinkedHashMap()
    }

    override fun getProviderName(): String {
        return "twitter"
    }
}
