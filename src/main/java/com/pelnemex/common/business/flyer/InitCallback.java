/*
 * Passes AppsFlyer channel changes to AppsflyerLogic with the fromMyFlyer flag chosen in
 * initAppsFlyer, so MyFlyer-started sessions ignore the channel.
 */
package com.pelnemex.common.business.flyer;

import app.attribution.AppsFlyerHelper;

public final class InitCallback implements AppsFlyerHelper.ChannelChangeTarget {
    public final AppsflyerLogic logic;
    public final boolean fromMyFlyer;

    public InitCallback(AppsflyerLogic logic, boolean fromMyFlyer) {
        this.logic = logic;
        this.fromMyFlyer = fromMyFlyer;
    }

    @Override
    public void onChannelChanged(String channel) {
        AppsflyerLogic.forwardAppsFlyerChannel(logic, fromMyFlyer, channel);
    }
}
