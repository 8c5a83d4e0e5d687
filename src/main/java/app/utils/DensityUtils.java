package app.utils;

import android.content.Context;

/** Converts the one-key login page's dp values to pixels. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int toPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
