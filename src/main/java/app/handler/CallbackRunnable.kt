/*
 * A Runnable that, when a handler runs it, resumes the stored continuation with Unit through
 * dispatchResume and passes along the dispatcher it was built with.
 */
package app.handler

import app.coroutine.ResumableContinuation
import app.coroutine.ResumableContinuationImpl

class CallbackRunnable(
    continuation: ResumableContinuationImpl<Unit>,
    dispatcher: AndroidHandlerDispatcher
) : Runnable {

    @JvmField
    val receiver: ResumableContinuation<Unit> = continuation

    @JvmField
    val payload: AndroidHandlerDispatcher = dispatcher

    override fun run() {
        receiver.dispatchResume(payload, Unit)
    }
}
