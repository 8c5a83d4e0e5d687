// Stand-in for Walle (com.meituan.android.walle:library), which no registry serves. Walle reads a
// channel written into the APK's signing block; the build here writes none, so there is no
// channel and getChannel answers null.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
