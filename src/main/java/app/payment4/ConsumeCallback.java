/*
 * Handles the Play Billing answer to consuming a one-time purchase. On success it reports the
 * stored productId to the shared Google pay callback. On failure it calls consumePurchase once
 * more with the retry flag off, so consumption is tried at most twice.
 */
package app.payment4;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.pelnemex.common.logger.Logger;

import payment.ConversionEventPublisher;
import payment.PaymentManager;

public final class ConsumeCallback implements ConsumeResponseListener {

    public final GooglePayLogic logic;
    public final String productId;
    /**
     * uploadPayment sets this to true. The retry passes false, which stops any further attempts.
     */
    public final boolean isRetryNextTime;
    public final Purchase purchase;

    public ConsumeCallback(Purchase purchase, GooglePayLogic logic, String productId, boolean isRetryNextTime) {
        this.logic = logic;
        this.productId = productId;
        this.isRetryNextTime = isRetryNextTime;
        this.purchase = purchase;
    }


    @Override
    public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Logger.i("GooglePayLogic", "Consume purchase success.");

            PaymentManager.PayCallback googlePayCallback = PaymentManager.SingletonHolder.INSTANCE.googlePayCallback;
            // The conversion event is inside the same check, so with no callback registered it is
            // not posted either.
            if (googlePayCallback != null) {
                ConversionEventPublisher.postPurchaseEvent();

                googlePayCallback.onSuccess(productId);
            }
        } else {
            Logger.i("GooglePayLogic", "Consume purchase failed. code=" + billingResult.getResponseCode() + ", msg=" + billingResult.getDebugMessage()
                    + ", again=" + isRetryNextTime);

            if (isRetryNextTime) {
                // The token is read again from the stored purchase, not from the second listener
                // argument.
                GooglePayLogic.consumePurchase(purchase, logic, productId, false);
            }
        }
    }
}
