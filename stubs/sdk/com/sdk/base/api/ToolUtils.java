// Stand-in for the older China Unicom one-key login SDK (com.sdk.base), which no registry serves.
// The SDK caches prefetched numbers; this stand-in prefetches none, so there is nothing to clear.
package com.sdk.base.api;

import android.content.Context;

public final class ToolUtils {
    private ToolUtils() {
    }

    public static void clearCache(Context context) {
    }
}
