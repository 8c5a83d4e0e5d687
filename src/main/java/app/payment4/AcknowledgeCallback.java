/*
 * Handles the Play Billing answer to acknowledging a purchase. On success it can queue a
 * TaskRunnable for the purchase on the pool named GooglePayLogic. On failure it asks
 * GooglePayLogic to acknowledge again with the retry flag set to false, so each purchase gets at
 * most one retry.
 */
package app.payment4;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.common.logger.Logger;

import app.payment3.TaskRunnable;

public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    public final GooglePayLogic logic;
    public final boolean uploadPayment;
    public final Purchase purchase;
    /**
     * True only on the first attempt. The retry built in the failure branch passes false, so a
     * second failure is only logged.
     */
    public final boolean isRetryNextTime;

    public AcknowledgeCallback(Purchase purchase, GooglePayLogic logic, boolean uploadPayment, boolean isRetryNextTime) {
        this.logic = logic;
        this.uploadPayment = uploadPayment;
        this.purchase = purchase;
        this.isRetryNextTime = isRetryNextTime;
    }


    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Logger.i("GooglePayLogic", "Acknowledge purchase success.");

            //如果需要，上传付款信息
            if (uploadPayment) {
                GooglePayLogic googlePayLogic = logic;
                Purchase purchase = this.purchase;
                // Hands the purchase to the pool instead of working in the billing callback. For
                // subscriptions, GooglePayLogic.onPurchasesUpdated sets uploadPayment to true, so
                // a successful acknowledge always leads here.
                ThreadManager.getSinglePool("GooglePayLogic").execute(new TaskRunnable(googlePayLogic, purchase,
                        1, null));
            }
        } else {
            Logger.i("GooglePayLogic", "Acknowledge purchase failed. code: "
                    + billingResult.getResponseCode() + ", again: " + isRetryNextTime);

            if (isRetryNextTime) {
                logic.acknowledgePurchase(purchase, uploadPayment, false);
            }
        }
    }
}
