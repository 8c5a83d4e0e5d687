/*
 * Holds the single payment listener plus one callback per channel. Each callback keeps a reference
 * back to this manager and forwards events to whatever listener is set at the time of the event.
 * The nested holder class creates the shared instance when it is first used.
 */
package payment;

public final class PaymentManager {

    public PayListener payListener;
    public PayCallback alipayCallback = new AlipayCallback(this);
    public PayCallback wechatCallback = new WechatCallback(this);
    public PayCallback googlePayCallback = new GooglePayCallback(this);
    public PayCallback paypalCallback = new PaypalCallback(this);

    public static final class SingletonHolder {
        public static final PaymentManager INSTANCE = new PaymentManager();
        /**
         * Both fields refer to the same object.
         */
        public static final PaymentManager instance = INSTANCE;
    }
    public interface PayCallback {
        void onCancel();
        void onError(String code, String message);
        void onProcessing();
        void onStart();
        void onSuccess(String message);
    }
}
