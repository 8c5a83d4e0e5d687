package model

/**
 * The order the payment sheet starts: the goods and the user's token it is bought with, the price
 * it shows, and the WeChat row's restriction.
 */
class PayOrder {
    @JvmField var goodsId: String = ""
    @JvmField var token: String = ""
    @JvmField var isSubscribe: Boolean = false
    /** Handed to the WeChat order as its app id. */
    @JvmField var extra: String? = null
    @JvmField var price: String? = null
    @JvmField var isDisplay: Boolean = false
    @JvmField var wechatRestricted: Boolean = false
    @JvmField var wechatEnabled: Boolean = false
}
