/*
 * Holds one shared FastOutSlowInInterpolator, created once in the static initializer when the
 * class is first loaded and reused by every caller.
 */
package app.snackbar;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class Interpolators {
    public static final FastOutSlowInInterpolator FAST_OUT_SLOW_IN;

    static {
        new LinearInterpolator();
        FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();
        new DecelerateInterpolator();
    }
}
