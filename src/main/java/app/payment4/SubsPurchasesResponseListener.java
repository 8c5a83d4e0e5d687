/*
 * Handles the result of a subscription purchases query. It keeps the newest purchase that is in
 * state 1 and acknowledged as the logic's oldPurchase, then always moves on to query product
 * details for the product as "subs".
 */
package app.payment4;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.pelnemex.common.logger.Logger;

import java.util.List;

public final class SubsPurchasesResponseListener implements PurchasesResponseListener {
    public final GooglePayLogic logic;
    public final String productType;

    public SubsPurchasesResponseListener(GooglePayLogic logic, String productType) {
        this.logic = logic;
        this.productType = productType;
    }

    @Override
    public final void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        Purchase finalPurchase = null;
        // A failed or empty result skips the selection and leaves oldPurchase unchanged, but the
        // details query below still runs.
        if (billingResult.getResponseCode() == 0 && list.size() > 0) {
            long longTime = 0;
            for (Purchase purchase : list) {
                // Because the comparison is strict, the earliest of two equal times wins; for
                // purchase times 100, 300 and 200, the purchase at 300 is kept.
                if (purchase.getPurchaseState() == 1 && purchase.isAcknowledged() && purchase.getPurchaseTime() > longTime) {
                    longTime = purchase.getPurchaseTime();
                    finalPurchase = purchase;
                }
            }
            if (finalPurchase != null) {
                Logger.i("GooglePayLogic", "querySubsPurchases, lastSubsPurchase: " + finalPurchase);
                this.logic.oldPurchase = finalPurchase;
            }
        }
        this.logic.queryProductDetails(this.productType, "subs");
    }
}
