package listener;

import sdk.SdkError;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Calls run on the thread of the given looper.
 */
public final class CallbackHandler extends Handler {
    public final SdkDispatcher.DispatchTarget callback;

    public CallbackHandler(SdkDispatcher.DispatchTarget dispatchTarget, Looper looper) {
        super(looper);
        this.callback = dispatchTarget;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        // what == 0 carries a result; any other value is an error code with a message.
        if (what == 0) {
            this.callback.listener.onComplete(message.obj);
        } else {
            this.callback.listener.onError(new SdkError(what, (String) message.obj, null));
        }
    }
}
