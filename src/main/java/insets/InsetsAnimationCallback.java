/*
 * Reports the keyboard height on every frame of a window insets animation, derived from the IME
 * bottom inset.
 */
package insets;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Implementation using modern {@link android.view.WindowInsetsAnimation} API.
 */
public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final KeyboardHeightHelper.HeightListener listener;

    public InsetsAnimationCallback(KeyboardHeightHelper.HeightListener listener) {
        // DISPATCH_MODE_STOP keeps the animation callbacks from being dispatched further to child
        // views.
        super(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP);
        this.listener = listener;
    }

    @NonNull
    @Override
    public final WindowInsets onProgress(@NonNull WindowInsets insets, @NonNull List<WindowInsetsAnimation> runningAnimations) {
        final Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        final Insets navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        final boolean overlaps = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                && insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0;

        // leave out the visible navigation bar from the IME inset
        final int keyboardHeight = overlaps ? Math.max(ime.bottom - navBars.bottom, 0) : ime.bottom;

        // With a visible 100px navigation bar and an IME bottom of 900, this reports 800. With the
        // keyboard hidden (IME 0), the max reports 0 rather than -100. With the bar hidden, the
        // IME bottom is passed through as is.
        listener.onHeightChanged(keyboardHeight);
        // The insets are returned unchanged, so this callback only observes and consumes nothing.
        return insets;
    }
}
