package payment

/**
 * The payment channels, in the order PaymentManager holds their callbacks.
 */
enum class PayChannel(val channelName: String) {
    ALIPAY("Alipay"),
    WECHAT("WeChat Pay"),
    GOOGLEPAY("Google Pay"),
    PAYPAL("PayPal")
}
