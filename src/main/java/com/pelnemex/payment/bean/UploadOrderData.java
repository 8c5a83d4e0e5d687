/*
 * Carries the values of one order upload as a mutable Serializable bean, with one getter and one
 * setter per field: API token, user id, order id, purchase token and payment JSON.
 */
package com.pelnemex.payment.bean;

import java.io.Serializable;

public class UploadOrderData implements Serializable {
    private String apiToken;
    private String userId;
    private String orderId;
    private String paymentJson;
    private String purchaseToken;

    /**
     * Parameter order differs from field order: purchaseToken comes third and orderId fourth.
     * Callers passing positional strings must follow this signature, or the two values end up in
     * each other's fields.
     */
    public UploadOrderData(String apiToken, String userId, String purchaseToken, String orderId, String paymentJson) {
        this.apiToken = apiToken;
        this.userId = userId;
        this.orderId = orderId;
        this.paymentJson = paymentJson;
        this.purchaseToken = purchaseToken;
    }

    public String getApiToken() {
        return apiToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentJson() {
        return paymentJson;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentJson(String paymentJson) {
        this.paymentJson = paymentJson;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Quotes each field and prints purchaseToken before paymentJson. Any null field appears as
        // the text null inside the quotes.
        return "UploadOrderData{" +
                "apiToken='" + apiToken + '\'' +
                ", userId='" + userId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", purchaseToken='" + purchaseToken + '\'' +
                ", paymentJson='" + paymentJson + '\'' +
                '}';
    }
}
