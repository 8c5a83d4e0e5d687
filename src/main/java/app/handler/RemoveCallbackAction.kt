/*
 * A completion callback that removes the paired CallbackRunnable from the host dispatcher's
 * handler queue and ignores the throwable it receives.
 */
package app.handler

class RemoveCallbackAction(
    @JvmField val host: AndroidHandlerDispatcher,
    callback: CallbackRunnable
) : (Throwable?) -> Unit {

    @JvmField
    val callback: Runnable = callback

    override fun invoke(throwable: Throwable?) {
        host.handler.removeCallbacks(callback)
    }
}
