/*
 * Handles the answer to a purchases query. On an OK response it walks the returned purchases and,
 * for each purchased one that names a product, starts a product-details query whose callback gets
 * both the manager and that purchase. The billing client is read from the manager once, before the
 * loop; when it is null, no purchase is queried.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.pelnemex.common.logger.Logger;

import java.util.Collections;
import java.util.List;

import app.payment3.GooglePayOrderManager;
import app.payment3.ProductQueryCallback;

/**
 * In-app purchases found when the manager connects: for each purchased one, the details of its
 * product are queried, and ProductQueryCallback then uploads the purchase.
 */
public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final GooglePayOrderManager manager;

    public PurchaseQueryListener(GooglePayOrderManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        // Any response code other than OK ends the handling here, so none of the purchases in the
        // list are looked at.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger.i("GooglePayOrderManager", "queryPurchasesAsync error: " + billingResult);
            return;
        }
        BillingClient client = manager.getBillingClient();
        for (Purchase purchase : list) {
            // Pending purchases are not paid yet; only purchased ones are uploaded.
            if (client == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                    || purchase.getProducts().isEmpty()) {
                continue;
            }
            // Only the purchase's first product id is queried, always as an in-app product.
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(purchase.getProducts().get(0))
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build();
            // Each qualifying purchase starts its own query, so three purchased items give three
            // separate callbacks.
            client.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(),
                    new ProductQueryCallback(manager, purchase));
        }
    }
}
