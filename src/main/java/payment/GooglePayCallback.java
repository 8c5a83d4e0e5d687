/*
 * Relays Google Pay payment events to the PaymentManager's current listener, tagged with
 * PayChannel.GOOGLEPAY, except onStart, which carries no channel. The listener is looked up on
 * each call, so swapping it on the manager redirects later events, and a null listener makes each
 * event a no-op.
 */
package payment;

public final class GooglePayCallback implements PaymentManager.PayCallback {

    public final PaymentManager manager;

    public GooglePayCallback(PaymentManager paymentManager) {
        this.manager = paymentManager;
    }

    @Override
    public final void onError(String errorCode, String errorMessage) {
        PaymentManager paymentManager = this.manager;
        PayListener payListener = paymentManager.payListener;
        if (payListener != null) {
            payListener.onPayFail(PayChannel.GOOGLEPAY, errorMessage);
        }
    }
    @Override
    public final void onProcessing() {
        PaymentManager paymentManager = this.manager;
        PayListener payListener = paymentManager.payListener;
        if (payListener != null) {
            payListener.onPayProcessing(PayChannel.GOOGLEPAY);
        }
    }
    @Override
    public final void onCancel() {
        PaymentManager paymentManager = this.manager;
        PayListener payListener = paymentManager.payListener;
        if (payListener != null) {
            payListener.onPayCancel(PayChannel.GOOGLEPAY);
        }
    }

    @Override
    public final void onStart() {
        PaymentManager paymentManager = this.manager;
        PayListener payListener = paymentManager.payListener;
        if (payListener != null) {
            payListener.onStart();
        }
    }
    @Override
    public final void onSuccess(String str) {
        PaymentManager paymentManager = this.manager;
        PayListener payListener = paymentManager.payListener;
        if (payListener != null) {
            payListener.onPaySuccess(PayChannel.GOOGLEPAY);
        }
    }
}
