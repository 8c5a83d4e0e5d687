package com.pelnemex.common.business.flyer;

import myflyer.MyFlyerHelper;

import java.io.Serializable;

/**
 * MyFlyer's start callback: constructorArg holds the AppsFlyer dev key, handed on as the proId
 * argument of onMyFlyerAttribution.
 */
public final class TrackingTask implements MyFlyerHelper.StartCallback {
    public final Object delegate;
    public final Object constructorArg;

    public TrackingTask(Object delegate, Serializable constructorArg) {
        this.delegate = delegate;
        this.constructorArg = constructorArg;
    }

    @Override
    public final void onAttribution(String attributionId, String channel, boolean success) {
        // constructorArg becomes the proId argument, and success becomes attributionOnly.
        AppsflyerLogic.forwardMyFlyerAttribution((AppsflyerLogic) delegate, (String) constructorArg,
                attributionId, channel, success);
    }
}
