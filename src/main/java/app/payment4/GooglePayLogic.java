/*
 * Runs one Google Play purchase for an activity. After the connection is set up, the code either
 * looks up existing subscriptions or queries in-app product details, and the details callback
 * launches the billing flow. Play then calls onPurchasesUpdated. Subscriptions are acknowledged
 * and uploaded through AcknowledgeCallback. One-time purchases go to a TaskRunnable with a
 * PurchaseCallbackImpl, and uploadPayment, when given that callback, verifies the purchase with
 * the server and then consumes it through ConsumeCallback. The steps share state through the
 * public fields and the static billingClient, and outcomes go to the googlePayCallback held by
 * PaymentManager.
 */
package app.payment4;

import android.app.Activity;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.network.NetWorkUtil;
import com.pelnemex.common.util.ToastUtil;
import com.pelnemex.payment.R;
import com.google.gson.JsonObject;

import app.payment.api.DefaultPaymentClient;
import app.payment2.PaymentEventHub;
import app.network2.ApiException;
import payment.ConversionEventPublisher;
import payment.PaymentManager;
import app.payment3.ServiceLocator;
import app.payment3.TaskRunnable;
import app.support.CommonUtils;
import app.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GooglePayLogic implements PurchasesUpdatedListener, BillingClientStateListener {
    public final Activity activity;
    /**
     * Set by the product-details callback to the first returned product. uploadPayment reads it to
     * build the purchase JSON and to check the product match, so it stays null until a query has
     * succeeded.
     */
    public ProductDetails productDetails;
    /**
     * Picks the subscription path during setup and allows the upgrade branch when oldPurchase is
     * set. It also decides whether purchases are acknowledged (subscriptions) or handed to the
     * consume path (one-time products).
     */
    public boolean isSubscription;
    public Map<String, String> extraParams;
    public String productId;
    public String productType;
    public String accountId;
    public String token;
    /**
     * For a subscription, a non-null value means a replacement. Its token goes into the update
     * params, and onPurchasesUpdated reports success right away, without entering the per-purchase
     * loop.
     */
    public Purchase oldPurchase;

    /**
     * Static, so every instance and the static consumePurchase share it. It has to be assigned
     * before any billing method here runs, or each call dereferences null.
     */
    public static BillingClient billingClient;

    public GooglePayLogic(Activity activity) {
        this.activity = activity;
    }

    /**
     * The again flag becomes AcknowledgeCallback's retry flag. onPurchasesUpdated passes true, and
     * the callback's own retry passes false.
     */
    public void acknowledgePurchase(Purchase purchase, boolean uploadPayment, boolean again) {
        Logger.i("GooglePayLogic", "Acknowledge purchase...");
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                new AcknowledgeCallback(purchase, this, uploadPayment, again));
    }

    /**
     * Asks for exactly one product and starts the billing flow inside the async result. An error
     * result and an empty result each show a toast and call onError with an empty code and a
     * message from CommonUtils.billingErrorJson.
     */
    public void queryProductDetails(String productId, String productType) {
        Logger.i("GooglePayLogic", "queryProductDetails, productId: " + productId + ", productType: " + productType);
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build();

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(product);

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                 @NonNull List<ProductDetails> productDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (productDetailsList.size() > 0) {
                        // Only the first entry is used, matching the single product put in the
                        // request.
                        ProductDetails productDetails = productDetailsList.get(0);
                        //启动计费流程
                        Logger.i("GooglePayLogic", "Start Billing flow. ProductId: " + productDetails.getProductId());

                        GooglePayLogic.this.productDetails = productDetails;

                        // In-app products have no subscription offers, so for them the token stays
                        // at its initial value. For subscriptions, the first offer in the list is
                        // always the one taken.
                        String offerToken = "";

                        List<ProductDetails.SubscriptionOfferDetails> offerDetailsList =
                                productDetails.getSubscriptionOfferDetails();
                        if (offerDetailsList != null && offerDetailsList.size() != 0) {
                            ProductDetails.SubscriptionOfferDetails offerDetails = offerDetailsList.get(0);
                            offerToken = offerDetails.getOfferToken();
                        }

                        BillingFlowParams.ProductDetailsParams productDetailsParams =
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .setOfferToken(offerToken)
                                        .build();

                        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                        productDetailsParamsList.add(productDetailsParams);

                        // The same accountId is compared later with the purchase JSON in
                        // uploadPayment.
                        BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder()
                                .setObfuscatedAccountId(accountId);
                        // The profile id carries a one-key JSON object. For example, when
                        // PaymentEventHub's subscribed flag is true, the string sent is
                        // {"env":"sandbox"}, and otherwise {"env":"production"}.
                        JsonObject profileJson = new JsonObject();
                        try {
                            profileJson.addProperty("env", PaymentEventHub.SingletonHolder.INSTANCE.subscribed
                                    ? "sandbox" : "production");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        billingFlowParamsBuilder = billingFlowParamsBuilder.setObfuscatedProfileId(profileJson.toString());
                        billingFlowParamsBuilder = billingFlowParamsBuilder.setProductDetailsParamsList(productDetailsParamsList);

                        // Both conditions are needed. A one-time product launched while
                        // oldPurchase is still set goes through as a plain purchase.
                        boolean upgrade = isSubscription && oldPurchase != null;

                        //处理订阅更新
                        if (upgrade) {
                            // DEFERRED keeps the old subscription until its current period ends,
                            // and then the new one takes over.
                            billingFlowParamsBuilder.setSubscriptionUpdateParams(
                                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                            .setOldPurchaseToken(oldPurchase.getPurchaseToken())
                                            .setReplaceProrationMode(BillingFlowParams.ProrationMode.DEFERRED)
                                            .build()
                            );
                        }

                        BillingResult responseCode = billingClient.launchBillingFlow(activity,
                                billingFlowParamsBuilder.build());
                        // A failed launch is only logged here and is not passed to the pay
                        // callback.
                        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Logger.i("GooglePayLogic", "Launch billing flow success.");
                        } else {
                            Logger.i("GooglePayLogic", "Launch billing flow failed. code=" + responseCode.getResponseCode()
                                    + ", msg=" + responseCode.getDebugMessage());
                        }
                    } else {
                        //商品列表为空
                        String errMsg = CommonUtils.billingErrorJson(billingResult, "The product list is empty.");
                        Logger.i("GooglePayLogic", "Query product details is empty." + errMsg);

                        ToastUtil.showSafe(activity, R.string.payment_google_sku_empty);

                        PaymentManager.PayCallback googlePayCallback = PaymentManager.SingletonHolder.INSTANCE.googlePayCallback;
                        if (googlePayCallback != null) {
                            googlePayCallback.onError("", errMsg);
                        }
                    }
                } else {
                    //处理错误
                    String errMsg = CommonUtils.billingErrorJson(billingResult, "Failed to obtain product information.");
                    Logger.e("GooglePayLogic", "Query product details failed. " + errMsg);

                    ToastUtil.showSafe(activity, R.string.payment_google_sku_fail);

                    PaymentManager.PayCallback googlePayCallback = PaymentManager.SingletonHolder.INSTANCE.googlePayCallback;
                    if (googlePayCallback != null) {
                        googlePayCallback.onError("", errMsg);
                    }
                }
            }
        });
    }

    public interface PurchaseCallback {
    }

    /**
     * Static and given the logic explicitly, so ConsumeCallback can call it again for its retry.
     * The productId given here is the value later passed to onSuccess.
     */
    public static void consumePurchase(Purchase purchase, GooglePayLogic logic, String productId, boolean isRetryNextTime) {
        Logger.i("GooglePayLogic", "Consume purchase...");
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        billingClient.consumeAsync(consumeParams, new ConsumeCallback(purchase, logic, productId, isRetryNextTime));
    }

    /**
     * 上传Purchase详情到后端。
     *
     * @param isRetryNextTime 为 true 时上传失败不上报
     * @param callback        上传成功后用于消耗购买
     * @return 上传成功或无需上传时返回 true
     */
    public boolean uploadPayment(Purchase purchase, final boolean isRetryNextTime, PurchaseCallback callback) {
        String tag = "GooglePayLogic";

        // This JSON is what the server verifies and also what the account check reads, so
        // productDetails and extraParams are read at this point and need to describe this
        // purchase.
        String purchaseDataJson = AppHelper.buildPurchaseJson(productDetails, purchase, extraParams);
        //确保账户标识一致
        if (!AppHelper.matchesAccountId(accountId, purchaseDataJson)) {
            // A mismatch returns true without any server call or callback, the same result as a
            // successful upload.
            return true;
        }

        //确保购买产品详细信息一致
        if (!AppHelper.matchesProduct(productDetails, purchase)) {
            return true;
        }

        String errMsg = null;
        int errorCode = 0;

        PaymentManager.PayCallback googlePayCallback = PaymentManager.SingletonHolder.INSTANCE.googlePayCallback;
        try {
            DefaultPaymentClient defaultClient = ServiceLocator.serverUrls;
            if (ServiceLocator.cacheStore.verifyGooglePlayPurchase(purchaseDataJson)) {
                Logger.i(tag, "Upload payment info success.");

                // Subscriptions report success here. One-time products report it only after
                // consumption succeeds in ConsumeCallback.
                if (googlePayCallback != null && isSubscription) {
                    ConversionEventPublisher.postPurchaseEvent();
                    googlePayCallback.onSuccess("");
                }
                if (callback != null) {
                    // The cast means any callback passed in has to be a PurchaseCallbackImpl. The
                    // true argument allows one consume retry.
                    PurchaseCallbackImpl callbackImpl = (PurchaseCallbackImpl) callback;
                    GooglePayLogic logic = callbackImpl.logic;
                    consumePurchase(callbackImpl.purchase, logic, purchaseDataJson, true);
                }
                return true;
            }
        } catch (Exception e) {
            // Only ApiException supplies a status and message. Any other exception, or a
            // verification that returns false, reaches the report below with code 0 and a null
            // message.
            if (e instanceof ApiException) {
                ApiException exception = (ApiException) e;
                errorCode = exception.status;
                errMsg = exception.errorMsg;
            }
            Logger.e(e, "Upload payment exception.");
        }

        //上传失败时上报失败信息
        if (!isRetryNextTime && googlePayCallback != null) {
            NetWorkUtil.getPublicIpAddress(activity.getApplicationContext(), new PaymentUploadFailListener(this, errorCode, errMsg, purchase, purchaseDataJson, googlePayCallback));
        }
        return false;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Ends the dropped connection and, while the client is not ready, starts a new one with
        // this as listener. onBillingSetupFinished then runs again and repeats the query step.
        billingClient.endConnection();

        Logger.i("GooglePayLogic", "onBillingServiceDisconnected");

        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        String tag = "GooglePayLogic";
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Logger.e(tag, "Connect Google Play success.");

            //从Google Play获取产品Details的代码
            if (isSubscription) {
                //订阅商品先查询已有订阅
                String productId = this.productId;
                Logger.i("GooglePayLogic", "querySubsPurchases, productId: " + productId);
                QueryPurchasesParams queryPurchasesParams =
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
                // The query covers every owned subscription, not only productId. The listener
                // receives the id to work with the result.
                billingClient.queryPurchasesAsync(queryPurchasesParams,
                        new SubsPurchasesResponseListener(this, productId));
            } else {
                //一次性商品直接查询商品详情
                queryProductDetails(productId, BillingClient.ProductType.INAPP);
            }
        } else {
            String errMsg = CommonUtils.billingErrorJson(billingResult, "Connect google failed.");
            Logger.e(tag, "Google play connection failed. " + errMsg);

            ToastUtil.showSafe(activity, R.string.payment_google_connect_fail);

            PaymentManager.PayCallback googlePayCallback = PaymentManager.SingletonHolder.INSTANCE.googlePayCallback;
            if (googlePayCallback != null) {
                googlePayCallback.onError("", errMsg);
            }
        }
        try {
            // Runs after either branch. Any exception, such as the package not being installed, is
            // swallowed, so this lookup only adds a log line.
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            Logger.i(tag, "Google Play Services info: versionCode=" + packageInfo.versionCode + ", versionName=" + packageInfo.versionName);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult,
                                   @Nullable List<Purchase> purchaseList) {
        Logger.e("GooglePayLogic", "购买回调, purchaseList: " + purchaseList
                + "， billingResult: " + billingResult + ", isSubscription: " + isSubscription);

        PaymentManager.PayCallback googlePayCallback = PaymentManager.SingletonHolder.INSTANCE.googlePayCallback;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            //When you make a purchase, you trigger onPurchasesUpdated
            Logger.e("GooglePayLogic", "购买成功，message: " + billingResult.getDebugMessage());

            // An upgrade or downgrade ends here as a success whatever the list holds, before the
            // empty check and the loop.
            if (isSubscription && oldPurchase != null) {
                Logger.e("GooglePayLogic", "升降级成功。purchaseToke: " + oldPurchase.getPurchaseToken());

                ConversionEventPublisher.postPurchaseEvent();
                if (googlePayCallback != null) {
                    googlePayCallback.onSuccess("Upgrade/Downgrade success. purchaseToke: " + oldPurchase.getPurchaseToken());
                }
                return;
            }

            // An OK result with no purchases is still reported as success and posts the conversion
            // event.
            if (purchaseList == null || purchaseList.size() == 0) {
                Logger.e("GooglePayLogic", "Purchase list is empty.");
                ConversionEventPublisher.postPurchaseEvent();

                if (googlePayCallback != null) {
                    googlePayCallback.onSuccess("Purchase list is empty");
                }
                return;
            }

            Logger.i("GooglePayLogic", "Purchase list size: " + purchaseList.size());

            // Each purchase is handled on its own. For example, a list of two subscriptions starts
            // two acknowledge calls, each with upload on and one retry allowed.
            for (Purchase purchase : purchaseList) {
                if (isSubscription) {
                    //需要确认
                    acknowledgePurchase(purchase, true, true);
                } else {
                    // The callback carries this instance and the purchase, so uploadPayment can
                    // consume it after a successful server check.
                    PurchaseCallbackImpl callback = new PurchaseCallbackImpl(this, purchase);

                    ThreadManager.getSinglePool("GooglePayLogic").execute(new TaskRunnable(this, purchase,
                            1, callback));
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            //Handle an error caused by a user canceling the purchase flow.

            Logger.e("GooglePayLogic", "用户取消购买");

            // Cancellation only triggers onCancel, with no error message.
            if (googlePayCallback != null) {
                googlePayCallback.onCancel();
            }
        } else {
            // Every other response code ends here, with an empty error code and a message built
            // from the billing result.
            String errMsg = CommonUtils.billingErrorJson(billingResult, "sdk paying error.");
            Logger.e("GooglePayLogic", "Purchase update failed. " + errMsg);

            if (googlePayCallback != null) {
                googlePayCallback.onError("", errMsg);
            }
        }
    }

}
