package insets;

import android.widget.FrameLayout;

/**
 * Stores the navigation bar height as the keyboard threshold and starts listening for layout
 * changes of the content view.
 */
public final class NavBarHeightListener implements HeightCallback {
    public final FrameLayout layout;

    public NavBarHeightListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void apply(int navBarHeight) {
        // The threshold must be set before listening, so the first layout pass compares against
        // the nav bar height.
        KeyboardHeightHelper.threshold = navBarHeight;
        layout.getViewTreeObserver()
                .addOnGlobalLayoutListener(KeyboardHeightHelper.layoutListener);
    }
}
