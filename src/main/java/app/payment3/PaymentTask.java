/*
 * Runs deferred payment work chosen by kind. Only kind 0 is handled: it appends an UploadOrderData
 * to the manager's pendingOrders and saves the whole list to google_pay_order.cache, the list and
 * file that ConsumeCallback rewrites after a consume succeeds; any other kind does nothing.
 */
package app.payment3;

import android.content.Context;

import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.storage.SerializeUtil;
import com.pelnemex.payment.bean.UploadOrderData;

/**
 * kind decides how target and argument are cast. 0 caches an order.
 */
public final class PaymentTask implements Runnable {
    public final int kind;
    public final Object argument;
    public final Object target;

    public PaymentTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // 缓存尚未上传的订单
                GooglePayOrderManager manager = (GooglePayOrderManager) target;
                UploadOrderData orderData = (UploadOrderData) argument;
                // Duplicates, judged by UploadOrderData equality, are skipped without rewriting
                // the cache file.
                if (!manager.pendingOrders.contains(orderData)) {
                    manager.pendingOrders.add(orderData);
                    Context context = manager.context;
                    // The whole list is written each time, not only the new order.
                    boolean result = SerializeUtil.saveList(context, manager.pendingOrders, "google_pay_order.cache");
                    Logger.i("GooglePayOrderManager",
                            new StringBuilder("Save unUpload order: ").append(result ? "success" : "fail")
                            .append(", order data: ").append(orderData).toString());
                }
                return;
        }
    }
}
