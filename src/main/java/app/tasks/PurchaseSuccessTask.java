package app.tasks;

import com.android.billingclient.api.Purchase;

import app.payment3.GooglePayOrderManager;

/**
 * kind 1 consumes a purchase whose upload the payment server accepted, retrying once on failure.
 */
public final class PurchaseSuccessTask implements Runnable {
    public final int kind;
    public final GooglePayOrderManager manager;
    public final Purchase purchase;

    public PurchaseSuccessTask(int kind, GooglePayOrderManager manager, Purchase purchase) {
        this.kind = kind;
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                manager.consumePurchase(purchase, true);
                return;
        }
    }
}
