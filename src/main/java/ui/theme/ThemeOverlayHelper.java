package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * Wraps a context in the Material theme overlay given by the view's attributes or default style,
 * then layers any theme set on the view itself on top.
 */
public final class ThemeOverlayHelper {

  public static final int[] THEME_ATTRS = {
    android.R.attr.theme,
    R.attr.theme
  };

  public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

  @NonNull
  public static Context createOverlayContext(
      @NonNull Context context,
      @Nullable AttributeSet rawAttrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    // Retrieve the materialThemeOverlay attribute value.
    TypedArray a = context.obtainStyledAttributes(rawAttrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    // Zero means no overlay was given, and then the context is returned unchanged.
    int overrideThemeResId = a.getResourceId(0, 0);
    a.recycle();

    // Determine whether current ContextThemeWrapper matches, so we can avoid duplicating it.
    boolean isCurrentContextWrapperThemed = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overrideThemeResId;

    // Build chain of context wrappers.
    if (overrideThemeResId != 0 && !isCurrentContextWrapperThemed) {
      // The overlay is applied over the base context's theme, so attributes it does not set keep
      // their base values.
      ContextThemeWrapper wrapper = new ContextThemeWrapper(context, overrideThemeResId);

      // Try to use the android:theme attribute. Fallback to the theme attribute.
      TypedArray ta = context.obtainStyledAttributes(rawAttrs, THEME_ATTRS);
      // Indices follow THEME_ATTRS: 0 is android:theme, 1 is the app theme attribute.
      int resId = ta.getResourceId(0, 0);
      int fallbackResId = ta.getResourceId(1, 0);
      ta.recycle();

      if (resId == 0) {
        resId = fallbackResId;
      }

      // Apply the theme if not zero.
      if (resId != 0) {
        // Passing true lets the view's own theme override values set by the overlay.
        wrapper.getTheme().applyStyle(resId, true);
      }
      return wrapper;
    }

    return context;
  }
}
