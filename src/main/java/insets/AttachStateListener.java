/*
 * Reports the navigation bar height once the observed view is attached to a window. A positive
 * bottom navigation bar inset from the root window insets is passed to the callback. Otherwise the
 * framework's navigation_bar_height dimension is used, or 0 if that resource isn't found.
 * Detaching does nothing.
 */
package insets;

import android.content.res.Resources;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Typed as HeightCallback, though the constructor only accepts a NavBarHeightListener.
     */
    public final HeightCallback heightListener;

    public AttachStateListener(NavBarHeightListener listener) {
        this.heightListener = listener;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        final WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(v);
        // Root insets can be null before they are dispatched. Insets.NONE then gives a bottom of
        // 0, which routes to the resource fallback.
        final Insets nav = insets != null
                ? insets.getInsets(WindowInsetsCompat.Type.navigationBars()) : Insets.NONE;
        final boolean overlaps = insets != null
                && insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                && nav.bottom > 0;

        if (nav.bottom > 0) {
            heightListener.apply(nav.bottom);
        } else {
            // fall back to the system navigation bar dimension
            final Resources system = Resources.getSystem();
            final int identifier = system.getIdentifier("navigation_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the resource doesn't exist, so 0 is reported in that
            // case.
            heightListener.apply(identifier != 0 ? system.getDimensionPixelSize(identifier) : 0);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {

    }
}
