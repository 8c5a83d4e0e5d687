package myflyer;

import com.pelnemex.common.logger.Logger;

import java.util.Map;

/**
 * The vendor's conversion events, by number: 1 start with a known attribution, 2 registration,
 * 5 checkout, 6 purchase. The code names no server for them, so each event is written to the
 * local log with its values.
 */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(int event, Map<String, Object> values, Map<String, String> extra) {
        MyFlyerHelper helper = MyFlyerHelper.Holder.INSTANCE;
        Logger.d("MyFlyer", "event " + event + " pro_id=" + helper.proId + " app_type=" + helper.appType
                + " values=" + values + " extra=" + extra);
    }
}
