/*
 * Posts an empty map on the "flyer_conversion_purchase" channel of LiveEventBus to signal that a
 * purchase happened.
 */
package payment;

import com.pelnemex.common.event.LiveEventBus;

import java.util.HashMap;
import java.util.Map;

public final class ConversionEventPublisher {
    public static void postPurchaseEvent() {
        Map<String, Object> hashMap = new HashMap<>();
        LiveEventBus.get().with("flyer_conversion_purchase").postValue(hashMap);
    }
}
