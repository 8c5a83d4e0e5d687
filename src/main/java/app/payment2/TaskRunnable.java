/*
 * Runs on a background pool thread. For type 0, it checks the head of the Google Pay manager's
 * pending orders and, if that order carries an API token, records the token as the manager's last
 * order id and reconnects. Any other type returns without doing anything.
 */
package app.payment2;

import app.payment3.GooglePayOrderManager;

import com.pelnemex.payment.bean.UploadOrderData;

/**
 * Dispatches on taskType: 0 resumes the head pending order.
 */
public final class TaskRunnable implements Runnable {
    public final int taskType;

    public TaskRunnable(int type) {
        this.taskType = type;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        if (type == 0) {
            GooglePayOrderManager manager = GooglePayOrderManager.getInstance(PaymentEventHub.appContext);
            // Only the first pending order is looked at. An empty list, or a head order without a
            // token, leaves everything untouched even if later orders have tokens.
            if (!manager.pendingOrders.isEmpty()) {
                UploadOrderData order = (UploadOrderData) manager.pendingOrders.get(0);
                String token = order.getApiToken();

                boolean isEmpty;

                if (token != null && token.length() != 0) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                // A null or zero-length token skips the resume, so no connection is attempted. The
                // token has to be stored in lastOrderId before connect(true) runs.
                if (!isEmpty) {
                    manager.lastOrderId =
                            ((UploadOrderData) manager.pendingOrders.get(0)).getApiToken();
                    manager.connect(true);
                }
            }
            return;
        }
    }
}
