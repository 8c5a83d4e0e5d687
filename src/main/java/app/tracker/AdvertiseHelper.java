package app.tracker;

import com.pelnemex.common.logger.Logger;

public final class AdvertiseHelper {
    public static AdvertiseHelper instance;
    public String tag = "AdvertiseTrackHelper";


    /**
     * Hands the app type to the callback's Appsflyer logic as the channel.
     */
    public static void changeAppChannel(AdvertiseHelper tracker,
                                        ChannelCallback appChannelCallback, String appType) {
        // tracker must not be null; its tag is read before the callback check.
        Logger.d(tracker.tag, "changeAppChannel appType: " + appType);
        if (appChannelCallback != null) {
            // A null appType is forwarded as is.
            appChannelCallback.onChannel(appType);
        }
    }

    public interface ChannelCallback {
        void onChannel(String channel);
    }
}
