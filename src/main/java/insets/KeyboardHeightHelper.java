package insets;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keyboard height helper class.
 * <p>
 * Invoke {@link #registerInsetsListener(AppCompatActivity, HeightListener)} to get notified of keyboard height changes<br>
 * Call {@link KeyboardHeightHelper#getKeyboardHeight(AppCompatActivity)} in your own listeners
 */
public final class KeyboardHeightHelper {
    /**
     * Differences up to this value count as the nav bar, not the keyboard; it stays 0 until the
     * nav bar height is applied.
     */
    public static int threshold;
    // last keyboard height reported to the listener
    public static int keyboardHeight = 0;
    public static int navBarHeight = 0;
    /**
     * Only the last registration is kept; each register call replaces it.
     */
    public static GlobalLayoutListener layoutListener;

    public interface HeightListener {
        void onHeightChanged(int height);
    }

    public static int getKeyboardHeight(final AppCompatActivity activity) {
        final View rootView = activity.getWindow().getDecorView();
        // Without a decor view, the last reported height is returned.
        if (rootView == null) return keyboardHeight;

        final Rect displayFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(displayFrame);

        // E.g. decor bottom 2340, visible frame bottom 2214 gives 126, under a threshold of 126 a
        // nav bar only.
        final int heightDiff = Math.abs(rootView.getBottom() - displayFrame.bottom);

        // if this happens, it means the keyboard is not shown;
        // the difference is remembered as the navigation bar height
        if (heightDiff <= threshold) {
            navBarHeight = heightDiff;
            return 0;
        }

        // keyboard's height is the difference between the view's height calculation
        // and the navigation bar's height.
        return heightDiff - navBarHeight;
    }

    /**
     * For API 30+, usage of animation callback
     * before it, use global layout callback
     */
    public static void registerInsetsListener(AppCompatActivity activity, HeightListener listener) {
        // Set animation callback only for R+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30, heights come from the insets animation frame by frame.
            activity.getWindow().getDecorView().setWindowInsetsAnimationCallback(new InsetsAnimationCallback(listener));
        } else {
            final WindowManager.LayoutParams params = activity.getWindow().getAttributes();

            if ((params.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
                // Cleared so the window is laid out within the system bars, which the
                // visible-frame measurement depends on.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }

            final FrameLayout viewport = activity.findViewById(android.R.id.content);
            // calculate the initial keyboard height
            keyboardHeight = getKeyboardHeight(activity);

            // Must be assigned before apply below, because apply registers this listener.
            layoutListener = new GlobalLayoutListener(activity, listener);
            final NavBarHeightListener nbListener = new NavBarHeightListener(viewport);

            final View decorView = activity.getWindow().getDecorView();

            if (decorView.isAttachedToWindow()) {
                final WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);
                final Insets nav = insets != null ? insets.getInsets(WindowInsetsCompat.Type.navigationBars()) : Insets.NONE;
                final boolean overlaps = insets != null && insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                        && nav.bottom > 0;

                // Uses the nav bar inset when present, else the system dimension, else 0.
                if (nav.bottom > 0) {
                    nbListener.apply(nav.bottom);
                } else {
                    // fall back to the system navigation bar dimension
                    final Resources system = Resources.getSystem();
                    final int identifier = system.getIdentifier("navigation_bar_height", "dimen", "android");
                    nbListener.apply(identifier != 0 ? system.getDimensionPixelSize(identifier) : 0);
                }
            } else {
                // read the insets once the decor view is attached
                decorView.addOnAttachStateChangeListener(new AttachStateListener(nbListener));
            }
        }
    }
}
