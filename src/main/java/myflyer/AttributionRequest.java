package myflyer;

import com.pelnemex.common.logger.Logger;

/**
 * Asks the vendor's attribution server which channel installed the app. The code names no URL for
 * that server, so no request is made: the callback is told at once that there is no attribution
 * (no id, no channel, not successful), and AppsflyerLogic goes on to its other channel sources.
 */
public final class AttributionRequest implements Runnable {
    private final MyFlyerHelper helper;

    public AttributionRequest(MyFlyerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        Logger.d("MyFlyer", "attribution server unknown, no attribution for " + helper.proId);
        MyFlyerHelper.StartCallback callback = helper.callback;
        if (callback != null) {
            callback.onAttribution(null, null, false);
        }
    }
}
