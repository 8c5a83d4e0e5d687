package app.payment3;

import android.content.Context;

import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.storage.SerializeUtil;
import com.pelnemex.payment.bean.UploadOrderData;

import a5.StringBuilders;

import app.auth.SerialExecutor;

import d4.AnalyticsCore;
import d4.AnalyticsSender;

import m4.ExceptionGuard;

import app.support.ListUtils;

import t3.AnalyticsEvent;

import java.util.List;

/**
 * kind decides how target and argument are cast. 0 caches an order, 1 sends a custom event, and
 * any other value runs a serial executor node.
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
                // Duplicates are detected with contains, so by equals. A new order causes the
                // whole list to be rewritten to the cache file; a duplicate writes nothing.
                if (!manager.pendingOrders.contains(orderData)) {
                    manager.pendingOrders.add(orderData);
                    Context context = manager.context;
                    boolean result = SerializeUtil.saveList(context, manager.pendingOrders, "google_pay_order.cache");
                    Logger.i("GooglePayOrderManager",
                            StringBuilders.create("Save unUpload order: ").append(result ? "success" : "fail")
                            .append(", order data: ").append(orderData).toString());
                }
                return;
            case 1:
                // 发送自定义事件
                String applicationId = (String) target;
                AnalyticsEvent event = (AnalyticsEvent) argument;
                // Each guard level is disabled and handled on its own. A failure inside send is
                // reported against AnalyticsSender, and anything else against AnalyticsCore.
                if (!ExceptionGuard.isDisabled(AnalyticsCore.class)) {
                    try {
                        List list = ListUtils.singleItemList(event);
                        if (!ExceptionGuard.isDisabled(AnalyticsSender.class)) {
                            try {
                                AnalyticsSender.INSTANCE.send(AnalyticsSender.EventKind.CUSTOM_APP_EVENTS, applicationId, list);
                            } catch (Throwable e) {
                                ExceptionGuard.handle(AnalyticsSender.class, e);
                            }
                        }
                    } catch (Throwable e) {
                        ExceptionGuard.handle(AnalyticsCore.class, e);
                    }
                }
                return;
            default:
                SerialExecutor.SerialTask node = (SerialExecutor.SerialTask) target;
                SerialExecutor executor = (SerialExecutor) argument;
                // finishNode runs even when the runnable throws, so the executor always gets to
                // move on past this node.
                try {
                    node.runnable.run();
                } finally {
                    executor.finishNode(node);
                }
        }
    }
}
