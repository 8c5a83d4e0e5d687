/*
 * Runs one Alipay purchase from start to finish. It builds order parameters for the goods id,
 * submits a transaction to get a transaction id, and requests the Alipay order string for that id.
 * It then launches the SDK's PayTask and sends the outcome to the shared Alipay callback held by
 * PaymentManager. The token is written into shared ServiceLocator clients before any request, so
 * each client keeps the token set by its latest caller. When that callback is null, every outcome
 * except the failure toast is dropped.
 */
package app.payment4;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.util.ToastUtil;
import com.pelnemex.payment.R;
import com.pelnemex.payment.bean.AliPayBean;
import com.pelnemex.payment.bean.AliPayResult;
import com.pelnemex.payment.bean.Transaction;
import com.google.gson.JsonObject;

import java.util.Map;

import app.payment.OrderHelper;
import payment.ConversionEventPublisher;
import payment.PaymentManager;
import payment.PaymentManager.PayCallback;
import app.payment.api.DefaultPaymentClient;
import app.payment.api.OrderClient;
import app.payment.api.PaymentOrderClient;
import app.payment.api.TransactionClient;
import app.payment3.ServiceLocator;
import app.support.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AliPayOrderTask implements Runnable {
    public final AliPayContext owner;
    public final String goodsId;
    /**
     * The only constructor fixes this at 1, and it is passed into the order parameters.
     */
    public final int payMode;
    public final String extra;
    /**
     * The only constructor sets this to null, so OrderHelper receives no extra parameters from
     * this task.
     */
    public final Map params;
    public final String token;
    /**
     * Passed as the second argument to PayTask.payV2.
     */
    public final boolean showLoading;

    public AliPayOrderTask(AliPayContext owner, String goodsId, String token) {
        this.owner = owner;
        this.goodsId = goodsId;
        this.payMode = 1;
        this.extra = "";
        this.params = null;
        this.token = token;
        this.showLoading = true;
    }

    @Override
    public final void run() {
        AliPayContext instance = this.owner;
        Intrinsics.checkNotNullParameter(instance, "this$0");
        String goodsId = this.goodsId;
        Intrinsics.checkNotNullParameter(goodsId, "$goodsId");
        String token = this.token;
        Intrinsics.checkNotNullParameter(token, "$token");
        // If the activity is already finishing, the task does nothing at all, not even onStart.
        if (!instance.activity.isFinishing()) {
            PayCallback payCallback = PaymentManager.SingletonHolder.INSTANCE.alipayCallback;
            if (payCallback != null) {
                payCallback.onStart();
            }
            JsonObject buildOrderParams = OrderHelper.buildOrderParams(goodsId, this.payMode, this.extra, this.params);
            DefaultPaymentClient defaultPaymentClient = ServiceLocator.serverUrls;
            TransactionClient transactionClient = ServiceLocator.requestBuilder;
            transactionClient.getClass();
            transactionClient.token = token;
            OrderClient orderClient = ServiceLocator.responseParser;
            orderClient.getClass();
            orderClient.token = token;
            PaymentOrderClient paymentOrderClient = ServiceLocator.cacheStore;
            paymentOrderClient.getClass();
            paymentOrderClient.token = token;
            AliPayBean aliPayBean;
            try {
                // A missing transaction or an empty id leaves the bean null, which leads to the
                // shared failure path below.
                Transaction transaction = transactionClient.submitTransaction(buildOrderParams).getTransaction();
                String transactionId;
                if (transaction != null) {
                    transactionId = transaction.getTransaction_id();
                } else {
                    transactionId = null;
                }
                if (transactionId != null && transactionId.length() != 0) {
                    aliPayBean = new AliPayBean(paymentOrderClient.requestAlipayOrder(transactionId), transactionId);
                } else {
                    aliPayBean = null;
                }
            } catch (Exception e) {
                Logger.e(e, "OrderLogic getAliOrderInfo exception: ");
                aliPayBean = null;
            }
            if (aliPayBean != null) {
                String transaction_id = aliPayBean.getTransaction_id();
                if (!(transaction_id == null || transaction_id.length() == 0)) {
                    // Checked again because the two network calls may have taken long enough for
                    // the activity to start finishing; this return reports nothing to the
                    // callback.
                    if (instance.activity.isFinishing()) {
                        Logger.d(instance.tag, "startPayProcess activity is null !");
                        return;
                    }
                    Activity activity = instance.activity;
                    String dataInfo = aliPayBean.getDataInfo();
                    Map payV2 = new PayTask(activity).payV2(dataInfo, this.showLoading);
                    Logger.d(instance.tag, "startPayProcess result: " + payV2);
                    String transaction_id2 = aliPayBean.getTransaction_id();
                    Intrinsics.checkNotNull(transaction_id2);
                    Intrinsics.checkNotNullExpressionValue(payV2, "result");
                    PayCallback payCallback2 = PaymentManager.SingletonHolder.INSTANCE.alipayCallback;
                    if (payCallback2 != null) {
                        AliPayResult aliPayResult = new AliPayResult(payV2);
                        // The status "9000" is the case this code treats as success. It posts the
                        // purchase event, then hands the id and callback to TransactionCheckLogic,
                        // which reports the final result.
                        if (TextUtils.equals(aliPayResult.getResultStatus(), "9000")) {
                            ConversionEventPublisher.postPurchaseEvent();
                            TransactionCheckLogic.INSTANCE.checkTransaction(transaction_id2, payCallback2, new Ref.BooleanRef(), null);
                            return;
                        } else if (TextUtils.equals(aliPayResult.getResultStatus(), "6001")) {
                            payCallback2.onCancel();
                        } else {
                            // Any status other than the success and cancel values ends here; a
                            // status that does not parse as an integer is reported as code "0".
                            int i = 0;
                            try {
                                String resultStatus = aliPayResult.getResultStatus();
                                Intrinsics.checkNotNullExpressionValue(resultStatus, "aliPayResult.resultStatus");
                                i = Integer.parseInt(resultStatus);
                            } catch (Exception unused) {
                            }
                            String result = aliPayResult.getResult();
                            // Unlike the failure path below, this onError carries the real
                            // transaction id along with the SDK's raw result text.
                            payCallback2.onError(transaction_id2, CommonUtils.buildErrorJson("sdk paying error.", String.valueOf(i), result));
                            return;
                        }
                    }
                    // Reached after onCancel, or when no callback is registered.
                    return;
                }
            }
            // Reached when no bean was built or its transaction id is empty.
            Logger.d(instance.tag, "startPayProcess alipayBean is null !");
            ToastUtil.showSafe(instance.appContext, R.string.get_pay_info_fail);
            // This onError uses an empty transaction id, because no usable id exists on this path.
            PayCallback payCallback3 = PaymentManager.SingletonHolder.INSTANCE.alipayCallback;
            if (payCallback3 != null) {
                payCallback3.onError("", instance.appContext.getString(R.string.get_pay_info_fail));
            }
        }
    }
}
