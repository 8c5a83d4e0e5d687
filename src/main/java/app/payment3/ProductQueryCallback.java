/*
 * Receives the product details queried for a purchase. On success it hands the first
 * ProductDetails, with the manager and the Purchase, to a TaskRunnable of kind 0 on the
 * ThreadManager single pool. Errors and empty results are only logged, so nothing further runs for
 * that purchase.
 */
package app.payment3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.common.logger.Logger;

import java.util.List;

/**
 * owner is a GooglePayOrderManager and payload a Purchase.
 */
public final class ProductQueryCallback implements ProductDetailsResponseListener {
    public final Object owner;
    public final Object payload;

    public ProductQueryCallback(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        // Both casts throw ClassCastException if the constructor was given other types.
        final GooglePayOrderManager manager = (GooglePayOrderManager)owner;
        final Purchase purchase = (Purchase)payload;
        if (billingResult.getResponseCode() == 0) {
            if (productDetailsList.isEmpty()) {
                Logger.i("GooglePayOrderManager", "Product Detail list is empty.");
            } else {
                // Only the first entry is used; any further products are ignored.
                ProductDetails details = (ProductDetails) productDetailsList.get(0);
                ThreadManager.getSinglePool().execute(new TaskRunnable(manager, purchase, 0, details));
            }
        } else {
            Logger.i("GooglePayOrderManager", "queryProductDetails error: " + billingResult);
        }
    }
}
