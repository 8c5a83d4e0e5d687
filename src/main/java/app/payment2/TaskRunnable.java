package app.payment2;

import android.content.SharedPreferences;

import app.auth.FeatureGate;
import app.auth.SessionStore;
import app.payment3.GooglePayOrderManager;
import app.reflect2.ReflectHelper;

import com.pelnemex.payment.bean.UploadOrderData;

import events.CollectedEvent;
import events.EventCollector;
import events.SdkInitializer;

import facebook.core.SdkContext;

import guard.ExceptionGuard;

import modelstore.SecurityEngine;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

/**
 * Dispatches on taskType: 0 resumes the head pending order, 1 initializes the SDK, 2 sets flags
 * for collected event names, 3 refreshes ReflectHelper, and any other value loads or refreshes
 * cached models.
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
            // Only the head order is used, and only when it carries a non-empty API token.
            if (!manager.pendingOrders.isEmpty()) {
                UploadOrderData order = (UploadOrderData) manager.pendingOrders.get(0);
                String token = order.getApiToken();

                boolean isEmpty;

                if (token != null && token.length() != 0) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                if (!isEmpty) {
                    manager.lastOrderId =
                            ((UploadOrderData) manager.pendingOrders.get(0)).getApiToken();
                    manager.connect(true);
                }
            }
            return;
        }

        if (type == 1) {
            SdkInitializer sdk = SdkInitializer.instance;
            sdk.getClass();
            SdkInitializer.init();
            return;
        }

        if (type == 2) {
            HashSet eventNames = new HashSet();
            String tag = EventCollector.tag;
            boolean disabled = ExceptionGuard.isDisabled(EventCollector.class);

            Set events;

            if (!disabled) {
                try {
                    events = EventCollector.instance.collect();
                } catch (Throwable error) {
                    ExceptionGuard.handle(EventCollector.class, error);
                    events = null;
                }
            } else {
                events = null;
            }

            Iterator iterator = events.iterator();

            while (iterator.hasNext()) {
                CollectedEvent event = (CollectedEvent) iterator.next();
                // The set drops duplicate names, so each flag is set once.
                eventNames.add(event.eventName);
            }

            iterator = eventNames.iterator();

            while (iterator.hasNext()) {
                String eventName = (String) iterator.next();
                SessionStore.setFlag(eventName, true);
            }

            return;
        }

        if (type == 3) {
            ReflectHelper helper = ReflectHelper.instance;
            boolean disabled = ExceptionGuard.isDisabled(ReflectHelper.class);

            // Errors go to ExceptionGuard instead of being thrown. The refresh is skipped while
            // the class is reported disabled.
            if (!disabled) {
                try {
                    ReflectHelper.instance.refresh();
                } catch (Throwable error) {
                    ExceptionGuard.handle(ReflectHelper.class, error);
                }
            }
            return;
        }

        SecurityEngine engine = SecurityEngine.instance;
        boolean disabled = ExceptionGuard.isDisabled(SecurityEngine.class);

        if (disabled) {
            return;
        }

        try {
            SharedPreferences prefs = SdkContext.getContext().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);

            String modelsString = prefs.getString("models", null);

            boolean emptyCached;

            if (modelsString == null || (modelsString.length() == 0)) {
                emptyCached = true;
            } else {
                emptyCached = false;
            }

            JSONObject models;

            if (emptyCached) {
                models = new JSONObject();
            } else {
                // Malformed cached JSON throws JSONException, which ends this run in the Exception
                // catch below.
                models = new JSONObject(modelsString);
            }

            long lastRequest = prefs.getLong("model_request_timestamp", 0L);

            FeatureGate gate = FeatureGate.instance;
            // The cache is considered only with the ModelRequest feature on and a non-empty cached
            // object.
            boolean useCache = FeatureGate.isEnabled(FeatureGate.Feature.ModelRequest) && (models.length() != 0);
            boolean valid = false;

            if (useCache) {
                SecurityEngine checker = SecurityEngine.instance;
                checker.getClass();

                boolean disabled2 = ExceptionGuard.isDisabled(checker);

                // A zero timestamp means nothing was ever fetched, so the cache counts as stale.
                if (!disabled2 && (lastRequest != 0L)) {
                    try {
                        long elapsed = System.currentTimeMillis() - lastRequest;
                        // 259,200,000 ms = 3 × 24 × 3600 × 1000. A future timestamp gives a
                        // negative elapsed time and counts as fresh.
                        int threeDays = 259200000;

                        if (elapsed < threeDays) {
                            valid = true;
                        }
                    } catch (Throwable error) {
                        ExceptionGuard.handle(checker, error);
                        valid = false;
                    }
                } else {
                    valid = false;
                }
            }

            // Cached models are older than three days or missing: fetch and store fresh ones
            if (!valid) {
                models = engine.fetchModels();
                // On a failed fetch nothing is stored or applied, and the old cache entries stay.
                if (models == null) {
                    return;
                }

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("models", models.toString());
                editor.putLong("model_request_timestamp", System.currentTimeMillis());
                // apply() persists asynchronously, and the parsing below does not wait for it.
                editor.apply();
            }

            engine.parseModels(models);
            engine.applyModels();
        } catch (Exception error) {
            // A broken cache or a failed fetch is ignored
        } catch (Throwable error) {
            ExceptionGuard.handle(SecurityEngine.class, error);
        }
    }
}
