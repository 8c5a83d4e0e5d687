package payment

/**
 * Receives the events of a payment, tagged with the channel it runs on.
 */
interface PayListener {
    fun onStartFail(channel: PayChannel)

    fun onStart()

    fun onPaySuccess(channel: PayChannel)

    fun onPayFail(channel: PayChannel, message: String?)

    fun onPayCancel(channel: PayChannel)

    /** The provider is still working on the payment; nothing to do by default. */
    fun onPayProcessing(channel: PayChannel) {}
}
