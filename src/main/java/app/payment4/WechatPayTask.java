/*
 * Runs one WeChat payment. It creates a transaction on the server, asks the server for the WeChat
 * order of that transaction, and opens the WeChat app with the signed request that comes back.
 * wechatCallback gets onStart first, then onError if no usable order arrived. An opened payment is
 * not reported here; its transaction id is stored in WXPayEntryBaseActivity.pendingOrderId
 * instead.
 */
package app.payment4;

import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.util.ToastUtil;
import com.pelnemex.payment.R;
import com.pelnemex.payment.bean.Transaction;
import com.pelnemex.payment.bean.WechatPayBean;
import com.pelnemex.payment.ui.activity.WXPayEntryBaseActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.payment.api.DefaultPaymentClient;
import app.payment.api.OrderClient;
import app.payment.api.PaymentOrderClient;
import app.payment.api.TransactionClient;
import app.payment.OrderHelper;
import payment.PaymentManager;
import app.payment3.ServiceLocator;

import java.util.Map;

public final class WechatPayTask implements Runnable {
    /**
     * Fixed values for every order from this task: pay type 1, an empty attach, no extras and no
     * client IP.
     */
    public final int payType = 1;
    public final String attach = "";
    public final Map extras = null;
    public final String clientIp = null;
    public final WeChatPayContext owner;
    public final String goodsId;
    public final String token;
    public final String notifyUrl;

    public WechatPayTask(WeChatPayContext owner,
                         String goodsId, String token,
                         String notifyUrl) {
        this.owner = owner;
        this.goodsId = goodsId;
        this.token = token;
        this.notifyUrl = notifyUrl;
    }

    @Override
    public void run() {
        WeChatPayContext owner = this.owner;

        String goodsId = this.goodsId;

        int payType = this.payType;

        String attach = this.attach;

        Map extras = this.extras;

        String token = this.token;

        String notifyUrl = this.notifyUrl;

        String clientIp = this.clientIp;

        // A finishing activity stops the task before onStart, so the callback gets no event at
        // all.
        if (owner.activity.isFinishing()) {
            return;
        }

        // 在微信支付前告知其处于准备状态
        PaymentManager.PayCallback wechatCallback = PaymentManager.SingletonHolder.INSTANCE.wechatCallback;
        if (wechatCallback != null) {
            wechatCallback.onStart();
        }


        JsonObject params = OrderHelper.buildOrderParams(goodsId, payType, attach, extras);
        DefaultPaymentClient defaultClient = ServiceLocator.serverUrls;

        TransactionClient transactionClient = ServiceLocator.requestBuilder;
        // The token is written into the client objects held by ServiceLocator, so it stays set on
        // those shared objects after this task ends.
        transactionClient.token = token;

        OrderClient orderClient = ServiceLocator.responseParser;
        orderClient.token = token;

        PaymentOrderClient paymentOrderClient = ServiceLocator.cacheStore;
        paymentOrderClient.token = token;

        WechatPayBean wechatPayBean = null;
        try {
            // A missing transaction or an empty id skips the order request and leads to the
            // failure path below. An exception from either server call also leaves the bean null
            // and ends up there.
            Transaction bean = transactionClient.submitTransaction(params).getTransaction();
            String transactionId = bean != null ? bean.getTransaction_id() :
                    null;
            String path = transactionId;
            if (!(path == null || path.length() == 0)) {
                wechatPayBean = paymentOrderClient.requestWechatOrder(transactionId, notifyUrl, clientIp);
                // The id from the first step is copied onto the order, so the later check and
                // pendingOrderId use that id.
                wechatPayBean.setTransaction_id(transactionId);
            }
        } catch (Exception e2) {
            Logger.e(e2, "OrderLogic getWeChatOrderInfo exception: ");
        }

        WechatPayBean wechatPayBean2 = wechatPayBean;

        if (wechatPayBean2 != null) {
            String transaction_id = wechatPayBean2.getTransaction_id();

            String path = transaction_id;
            if (!(path == null || path.length() == 0)) {
                // Checked again after the server calls. If the activity has finished by then, the
                // task returns with only a debug log and no callback.
                if (owner.activity.isFinishing()) {
                    Logger.d(owner.tag, "startPayProcess activity is null !");
                } else {
                    IWXAPI createWXAPI = WXAPIFactory.createWXAPI(owner.activity, null);
                    // The app id comes from the server response, so registration uses the app that
                    // the order was created for.
                    createWXAPI.registerApp(wechatPayBean2.getApp_id());


                    PayReq payReq = new PayReq();
                    payReq.appId = wechatPayBean2.getApp_id();
                    payReq.partnerId = wechatPayBean2.getPartner_id();
                    payReq.prepayId = wechatPayBean2.getPrepay_id();
                    payReq.nonceStr = wechatPayBean2.getNonce_str();
                    payReq.timeStamp = wechatPayBean2.getTimestamp();
                    payReq.packageValue = wechatPayBean2.getPackage();
                    payReq.sign = wechatPayBean2.getSign();


                    // When sendReq returns false, pendingOrderId stays as it was and the task
                    // still returns without any callback.
                    boolean canJumpWeixin = createWXAPI.sendReq(payReq);
                    Logger.d(owner.tag, "jumpWeChat res " + canJumpWeixin);

                    if (canJumpWeixin) {
                        String transactionId = wechatPayBean2.getTransaction_id();
                        WXPayEntryBaseActivity.pendingOrderId = transactionId;
                    }
                    return;
                }
                return;
            }
        }
        // Reached when no bean or no transaction id came back. The user sees a toast, and the
        // callback gets the same text with an empty code.
        Logger.d(owner.tag, "startPayProcess wechatPayBean is null !");

        ToastUtil.showSafe(owner.appContext, R.string.get_pay_info_fail);

        // 获取微信付款信息失败
        PaymentManager.PayCallback wechatCallback2 = PaymentManager.SingletonHolder.INSTANCE.wechatCallback;
        if (wechatCallback2 != null) {
            wechatCallback2.onError("", owner.appContext.getString(R.string.get_pay_info_fail));
        }
    }
}
