// Stand-in for the older China Unicom one-key login SDK (com.sdk.base), which no registry serves:
// holds the app key and id and the security type the app sets.
package com.sdk.base.module.manager;

import android.content.Context;

public final class SDKManager {
    private static String appKey;
    private static String appId;
    private static int securityType;

    private SDKManager() {
    }

    public static void init(Context context, String key, String id) {
        appKey = key;
        appId = id;
    }

    public static void securityType(int type) {
        securityType = type;
    }

    public static boolean isInitialised() {
        return appKey != null && appId != null;
    }
}
