package app.utils;

import android.content.Context;

/** Converts the one-key login page's dp values to pixels, by the app's own conversion (AppHelper.dpToPixels). */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int toPx(Context context, float dp) {
        return AppHelper.INSTANCE.dpToPixels(context, dp);
    }
}
