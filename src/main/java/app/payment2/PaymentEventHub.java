/*
 * Subscribes a forever observer (a SwitchObserver2 built with 3 and this hub) to the
 * "PaymentShellEgg" Bundle channel of the event bus. It then queues a type-0 TaskRunnable on the
 * long-running pool, and that task reads the static appContext to reach the order manager.
 */
package app.payment2;

import android.content.Context;
import android.os.Bundle;

import app.account.viewmodel.SwitchObserver2;

import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.common.event.LiveEventBus;

public final class PaymentEventHub {
    public static Context appContext;
    public boolean subscribed;

    public final void subscribe() {
        LiveEventBus.get()
                .with("PaymentShellEgg", Bundle.class)
                .myObserveForever(new SwitchObserver2(3, this));
        ThreadManager.getLongPool().execute(new TaskRunnable(0));
    }

    public static final class SingletonHolder {
        public static final PaymentEventHub INSTANCE = new PaymentEventHub();
    }
}
