package config

/**
 * The sign-in providers' app ids, read from the manifest's meta-data when the login module starts
 * (LoginApplicationLike); each stays null where the manifest has none.
 */
object Constant {
    @JvmField
    var wechatId: String? = null

    @JvmField
    var dingTalkId: String? = null

    @JvmField
    var googleId: String? = null

    @JvmField
    var oneKeyLoginAppId: String? = null

    @JvmField
    var facebookAppId: String? = null

    @JvmField
    var twitterKey: String? = null

    @JvmField
    var qqAppId: String? = null
}
