/*
 * Relays Alipay payment events to the PaymentManager's current listener and tags each with
 * PayChannel.ALIPAY, except onStart, which carries no channel. The listener is read from the
 * manager on each call, so a listener set after construction still gets events. With no listener
 * set, every event is dropped.
 */
package payment;

public final class AlipayCallback implements PaymentManager.PayCallback {

    public final PaymentManager manager;

    public AlipayCallback(PaymentManager paymentManager) {
        this.manager = paymentManager;
    }

    @Override
    public final void onError(String errorCode, String errorMessage) {
        PaymentManager paymentManager = this.manager;
        PayListener payListener = paymentManager.payListener;
        if (payListener != null) {
            payListener.onPayFail(PayChannel.ALIPAY, errorMessage);
        }
    }
    @Override
    public final void onProcessing() {
        PaymentManager paymentManager = this.manager;
        PayListener payListener = paymentManager.payListener;
        if (payListener != null) {
            payListener.onPayProcessing(PayChannel.ALIPAY);
        }
    }
    @Override
    public final void onCancel() {
        PaymentManager paymentManager = this.manager;
        PayListener payListener = paymentManager.payListener;
        if (payListener != null) {
            payListener.onPayCancel(PayChannel.ALIPAY);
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
            payListener.onPaySuccess(PayChannel.ALIPAY);
        }
    }
}
