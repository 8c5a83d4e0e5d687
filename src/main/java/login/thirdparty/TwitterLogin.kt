/*
 * Third-party login built from a Twitter SDK session that sends the token, secret, user ID and
 * user name.
 */
package login.thirdparty

import com.twitter.sdk.android.core.TwitterSession
import common2.AuthUtils

class TwitterLogin : ThirdPartyLogin() {
    var twitterSession: TwitterSession? = null

    override fun getType(): String {
        return AuthUtils.TYPE_TWITTER
    }

    override fun getParams(): LinkedHashMap<String, String> {
        // All four entries are sent only when both the session's token and secret are non-null;
        // otherwise the map is empty, and userId is sent as its string form.
        return twitterSession?.authToken?.token?.let {accessToken ->
            twitterSession?.authToken?.secret?.let {accessSecret ->
                linkedMapOf(
                    Pair("access_token",accessToken),
                    Pair("access_secret",accessSecret),
                    Pair("user_id",twitterSession!!.userId.toString()),
                    Pair("user_name",twitterSession!!.userName)
                )
            }
        }?: LinkedHashMap()
    }

    override fun getProviderName(): String {
        return "twitter"
    }
}
