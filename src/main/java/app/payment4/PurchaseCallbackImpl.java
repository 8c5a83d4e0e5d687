/*
 * Pairs a GooglePayLogic with one Purchase as a GooglePayLogic.PurchaseCallback; it declares no
 * methods of its own.
 */
package app.payment4;

import com.android.billingclient.api.Purchase;

public final class PurchaseCallbackImpl implements GooglePayLogic.PurchaseCallback {
    public final GooglePayLogic logic;
    public final Purchase purchase;

    public PurchaseCallbackImpl(GooglePayLogic logic, Purchase purchase) {
        this.logic = logic;
        this.purchase = purchase;
    }
}
