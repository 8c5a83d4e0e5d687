/*
 * Handles the result of consuming a Google Play purchase. On success it drops the matching order
 * from the manager's pendingOrders list and rewrites google_pay_order.cache, the same list and
 * file that PaymentTask appends to. On failure it retries through the manager when isCatchError is
 * set, and otherwise only logs.
 */
package app.payment3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.storage.SerializeUtil;
import com.pelnemex.payment.bean.UploadOrderData;


import java.util.ArrayList;
import java.util.Objects;

public final class ConsumeCallback implements ConsumeResponseListener {
    public final GooglePayOrderManager manager;
    public final Purchase mPurchase;
    public final boolean isCatchError;

    public ConsumeCallback(GooglePayOrderManager manager, Purchase mPurchase, boolean isCatchError) {
        this.manager = manager;
        this.mPurchase = mPurchase;
        this.isCatchError = isCatchError;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String s) {
        // Code 0 is the billing library's OK response; the token argument s is unused because the
        // match below goes by mPurchase.
        if (billingResult.getResponseCode() == 0) {
            Logger.i("GooglePayOrderManager", "Consume purchase success.");
            if (!manager.pendingOrders.isEmpty()) {
                // 查找与本次购买对应的已缓存订单
                UploadOrderData savedData = null;
                // The double cast treats pendingOrders as a list of UploadOrderData; with no
                // break, the last order whose token equals this purchase's is the one removed.
                for (UploadOrderData orderData : (ArrayList<UploadOrderData>) (ArrayList) manager.pendingOrders) {
                    if (Objects.equals(orderData.getPurchaseToken(), mPurchase.getPurchaseToken())) {
                        savedData = orderData;
                    }
                }
                if (savedData != null) {
                    manager.pendingOrders.remove(savedData);
                    boolean saveList = SerializeUtil.saveList(manager.context, manager.pendingOrders, "google_pay_order.cache");
                    Logger.i("GooglePayOrderManager",
                            new StringBuilder("Remove saved order: ").append(saveList ? "success" : "fail")
                            .append(", orderList size: ").append(manager.pendingOrders.size()).toString());
                }
            }
        } else if (isCatchError) {
            // Passes false as the retry flag, so the retried consume is not marked for another
            // retry.
            manager.consumePurchase(mPurchase, false);
        } else {
            Logger.i("GooglePayOrderManager", "consumePurchaseAsync error: " + billingResult);
        }
    }
}
