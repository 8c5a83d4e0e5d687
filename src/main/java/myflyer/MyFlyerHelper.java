package myflyer;

import android.content.Context;

import com.pelnemex.tracker.bean.AttributionResponse;

import java.util.Map;

/**
 * The vendor's own install attribution ("MyFlyer"): AppsflyerLogic fills in the product, the
 * built-in app type, the context, the cached result and the callback, then runs an
 * {@link AttributionRequest}.
 */
public final class MyFlyerHelper {
    public volatile String proId;
    public volatile String appType;
    public volatile Context context;
    public volatile StartCallback callback;
    /** The attribution result saved by an earlier run, or null. */
    public volatile AttributionResponse.DataBean cache;
    /** Extra values sent with every event report; the app sets none. */
    public volatile Map<String, String> eventExtra;

    private MyFlyerHelper() {
    }

    public static final class Holder {
        public static final MyFlyerHelper INSTANCE = new MyFlyerHelper();
    }

    /**
     * Receives the attribution result: its id, the channel it names, and whether attribution
     * succeeded.
     */
    public interface StartCallback {
        void onAttribution(String attributionId, String channel, boolean success);
    }
}
