/*
 * On every global layout, measures the keyboard with KeyboardHeightHelper.getKeyboardHeight. The
 * listener is notified only when the result differs from the shared static
 * KeyboardHeightHelper.keyboardHeight.
 */
package insets;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardHeightHelper.HeightListener listener;
    public final AppCompatActivity activity;

    public GlobalLayoutListener(AppCompatActivity activity, KeyboardHeightHelper.HeightListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onGlobalLayout() {
        final int height = KeyboardHeightHelper.getKeyboardHeight(activity);

        if (KeyboardHeightHelper.keyboardHeight != height) {
            listener.onHeightChanged(height);
            // Recording the reported value keeps repeated layouts at the same height silent.
            KeyboardHeightHelper.keyboardHeight = height;
        }
    }
}
