package app.payment3;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

/**
 * kind 0 uploads a purchase with its product details to the payment server, with one retry.
 */
public final class PurchaseTask implements Runnable {
    public final GooglePayOrderManager manager;
    public final Purchase purchase;
    public final int kind;
    public final ProductDetails details;

    public PurchaseTask(GooglePayOrderManager manager, Purchase purchase, int kind, ProductDetails details) {
        this.manager = manager;
        this.purchase = purchase;
        this.kind = kind;
        this.details = details;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                manager.uploadPayment(purchase, details, true);
                return;
        }
    }
}
