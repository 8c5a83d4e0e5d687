/*
 * Finishes handling a failed Google Play purchase upload once the device IP is known. The
 * constructor captures the error code and message, the purchase, its JSON and the callback, so
 * that onIpGet can use them when the IP lookup calls back. onIpGet builds an error JSON, reports
 * it through the pay callback, and then queues a retry upload when a product type is set.
 */
package app.payment4;

import android.os.Build;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.pelnemex.common.DeviceUtil;
import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.network.NetWorkUtil;
import com.pelnemex.payment.bean.UploadOrderData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import payment.PaymentManager.PayCallback;
import app.payment3.GooglePayOrderManager;
import app.payment3.PaymentTask;

public final class PaymentUploadFailListener implements NetWorkUtil.IpGetListener {
    public final GooglePayLogic logic;
    public final int errorCode;
    public final String errorMsg;
    public final Purchase purchase;
    public final String jsonObject;
    public final PayCallback callback;

    public PaymentUploadFailListener(GooglePayLogic logic, int startConnectCode, String startConnectMsg, Purchase finalPurchase, String json, PayCallback payCallback) {
        this.logic = logic;
        this.errorCode = startConnectCode;
        this.errorMsg = startConnectMsg;
        this.purchase = finalPurchase;
        this.jsonObject = json;
        this.callback = payCallback;
    }

    @Override
    public final void onIpGet(String ip) {
        GooglePayLogic logic = this.logic;
        int startConnectCode = this.errorCode;
        String startConnectMsg = this.errorMsg;
        Purchase finalPurchase = this.purchase;
        String json = this.jsonObject;
        PayCallback payCallback = this.callback;
        logic.getClass();
        // The error code and message are stored twice, under the underscored keys and under plain
        // "code" and "message". For example, code 503 fills both "__httpErrorCode__" and "code"
        // with "503".
        Map<String, String> dataParams = new HashMap<>();
        dataParams.put("__userIp__", ip);
        dataParams.put("__httpErrorCode__", startConnectCode + "");
        dataParams.put("__httpErrorMsg__", startConnectMsg);
        dataParams.put("__orderid__", finalPurchase.getOrderId());
        dataParams.put("__userid__", logic.productType);
        dataParams.put("__version__", DeviceUtil.getVersionName(logic.activity.getApplicationContext()));
        dataParams.put("__deviceModel__", Build.MODEL);
        dataParams.put("error", "transaction upload error.");
        dataParams.put("code", startConnectCode + "");
        dataParams.put("message", startConnectMsg);
        JSONObject jsonObj = new JSONObject(dataParams);
        String errorJson = jsonObj.toString();
        Logger.d("GooglePayLogic onPaymentUploadFail jsonObject: " + json + ", \nerrorJson: " + errorJson);
        // The error is reported with an empty transaction id before the retry is queued, so the
        // callback never waits for the retry.
        payCallback.onError("", errorJson);
        // The retry is skipped when productType is empty. The single pool runs uploads one at a
        // time, in the order they were queued.
        if (!TextUtils.isEmpty(logic.productType)) {
            UploadOrderData uploadBean = new UploadOrderData(logic.accountId, logic.productType, finalPurchase.getPurchaseToken(), finalPurchase.getOrderId(), json);
            GooglePayOrderManager orderManager = GooglePayOrderManager.getInstance(logic.activity.getApplicationContext());
            ThreadManager.getSinglePool().execute(new PaymentTask(0, orderManager, uploadBean));
        }
    }
}
