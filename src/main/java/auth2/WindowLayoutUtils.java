/*
 * Static helpers that style a window's status bar and place views inside a RelativeLayout, using
 * dp values converted by DensityUtils.toPx. The status bar methods make the bar transparent with
 * content drawn behind it and, from API 23, dark status icons. Each catches its own exceptions,
 * and the two variants that take configState fall back to setTransparentStatusBar when they fail.
 * The layout helpers copy a view's current params into new RelativeLayout.LayoutParams, treat -1
 * as unset for optional sizes and margins, and add alignment rules.
 */
package auth2;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Objects;

import config.AppConstants;
import app.utils.DensityUtils;

public final class WindowLayoutUtils {
    /**
     * 设置透明状态栏
     *
     * @param window 窗口对象
     */
    public static void setTransparentStatusBar(Window window) {
        try {
            int sdkVersion = Build.VERSION.SDK_INT;

            // 清除状态栏透明度相关标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 设置系统UI可见性标志
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // Android 6.0+ 设置浅色状态栏文字等特性
            if (sdkVersion >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set, so on API 23 and up this call
                // supersedes the previous one rather than adding to it.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
            }

            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared, which is why both flags are set up before the
            // color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);  // 设置状态栏为透明
        } catch (Exception exception) {
            exception.printStackTrace();
            int level = AppConstants.logLevel;
        }
    }

    /**
     * configState is only null-checked: a null value throws before any window change and sends
     * control to setTransparentStatusBar. This method also clears FLAG_FULLSCREEN and
     * FLAG_TRANSLUCENT_NAVIGATION, which the fallback does not.
     */
    public static void applyStatusBarStyle(Window window, AuthState configState) {
        try {
            Objects.requireNonNull(configState);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            int sdkVersion = Build.VERSION.SDK_INT;
            // Each setSystemUiVisibility call replaces the earlier flags, so the last one applied
            // decides the result: layout fullscreen alone below API 23, plus the light status bar
            // from API 23.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (sdkVersion >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception exception) {
            exception.printStackTrace();
            int level = AppConstants.logLevel;
            setTransparentStatusBar(window);
        }
    }

    /**
     * Runs the same steps as applyStatusBarStyle, including the light status bar flag on API 23
     * and up, so both variants leave the window in the same state.
     */
    public static void applyStatusBarStyleDark(Window window, AuthState configState) {
        try {
            Objects.requireNonNull(configState);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            int sdkVersion = Build.VERSION.SDK_INT;
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (sdkVersion >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception exception) {
            exception.printStackTrace();
            int level = AppConstants.logLevel;
            setTransparentStatusBar(window);
        }
    }

    /**
     * Places target topDp below the parent's top, centered horizontally, at full width or a given
     * width. The view's current params object is itself set to MATCH_PARENT by WRAP_CONTENT before
     * it is copied. A view without params throws NullPointerException, which is not caught here.
     */
    public static void layoutButton(Context context, Button target, int topDp, int horizontalMarginDp, int heightDp) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(params);
        int topPx = DensityUtils.toPx(context, topDp);
        float unset = -1;
        DensityUtils.toPx(context, unset);
        DensityUtils.toPx(context, unset);
        marginParams.setMargins(0, topPx, 0, 0);

        RelativeLayout.LayoutParams finalParams = new RelativeLayout.LayoutParams(marginParams);

        // -1 keeps WRAP_CONTENT; any other value becomes an exact height converted from dp.
        if (heightDp != -1) {
            finalParams.height = DensityUtils.toPx(context, heightDp);
        }

        // -1 keeps MATCH_PARENT with 47 dp margins on each side. Any other value is the width in
        // dp with zero side margins; for example, 300 gives a 300 dp wide button centered by the
        // rule below.
        if (horizontalMarginDp == -1) {
            finalParams.leftMargin = DensityUtils.toPx(context, 47.0f);
            finalParams.rightMargin = DensityUtils.toPx(context, 47.0f);
        } else {
            finalParams.width = DensityUtils.toPx(context, horizontalMarginDp);
        }

        // These rules only take effect when the parent is a RelativeLayout.
        finalParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        finalParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        target.setLayoutParams(finalParams);
    }

    /**
     * Paddings and margins are in dp, and each margin is offset by minus its padding so the padded
     * content, not the layout's edge, lands at marginLeft and marginTop. For example, leftPadding
     * 10 and marginLeft 16 give a left margin of toPx(16) minus toPx(10), so content starts 16 dp
     * in.
     */
    public static void layoutRelativeLayout(Context context, RelativeLayout layout, int leftPadding, int topPadding, int rightPadding, int bottomPadding, int marginLeft, int marginTop) {
        try {
            // A parent whose params are not RelativeLayout.LayoutParams throws ClassCastException,
            // and null params throw in the copy. Both happen before any change and are caught and
            // printed.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(params);

            int left = DensityUtils.toPx(context, leftPadding);
            int top = DensityUtils.toPx(context, topPadding);
            int right = DensityUtils.toPx(context, rightPadding);
            int bottom = DensityUtils.toPx(context, bottomPadding);
            int marginL = DensityUtils.toPx(context, marginLeft);
            int marginT = DensityUtils.toPx(context, marginTop);

            layout.setPadding(left, top, right, bottom);

            // -1 means no margin on that axis: the axis gets 0 and its padding offset is dropped.
            // For example, marginTop -1 gives a top margin of 0.
            if (marginLeft != -1 && marginTop != -1) {
                marginParams.setMargins(-left + marginL, -top + marginT, 0, 0);
            } else if (marginLeft != -1 && marginTop == -1) {
                marginParams.setMargins(-left + marginL, 0, 0, 0);
            } else if (marginLeft == -1 && marginTop != -1) {
                marginParams.setMargins(0, -top + marginT, 0, 0);
            } else {
                marginParams.setMargins(0, 0, 0, 0);
            }

            RelativeLayout.LayoutParams finalParams = new RelativeLayout.LayoutParams(marginParams);
            // Without a top margin the layout is centered vertically rather than pinned to the
            // top; it is pinned to the left in both cases.
            if (marginTop != -1) {
                finalParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else {
                finalParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            finalParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layout.setLayoutParams(finalParams);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Pins container to the parent's left, vertically centered, at its content size, and forces
     * imageView to 25 by 25 dp. The container's current params are changed in place before being
     * copied, and missing params on either view throw NullPointerException.
     */
    public static void layoutImageView(Context context, RelativeLayout container, ImageView imageView) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(params);
        float unset = -1;
        DensityUtils.toPx(context, unset);
        int leftPx = DensityUtils.toPx(context, 0);
        DensityUtils.toPx(context, unset);
        marginParams.setMargins(leftPx, 0, 0, 0);

        RelativeLayout.LayoutParams finalParams = new RelativeLayout.LayoutParams(marginParams);

        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
        imageParams.height = DensityUtils.toPx(context, 25);
        imageParams.width = DensityUtils.toPx(context, 25);
        // Resetting the image's own params through setLayoutParams makes the new size trigger a
        // layout pass.
        imageView.setLayoutParams(imageParams);

        finalParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        finalParams.addRule(RelativeLayout.CENTER_VERTICAL);
        container.setLayoutParams(finalParams);
    }

    /**
     * Places target at its content size, topDp below the parent's top and centered horizontally;
     * only the top margin is set.
     */
    public static void layoutTextView(Context context, TextView target, int topDp) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        // getLayoutParams returns the object just changed, so the copy already carries
        // WRAP_CONTENT for both sizes.
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(target.getLayoutParams());
        int topPx = DensityUtils.toPx(context, topDp);
        float unset = -1;
        DensityUtils.toPx(context, unset);
        DensityUtils.toPx(context, unset);
        marginParams.setMargins(0, topPx, 0, 0);

        RelativeLayout.LayoutParams finalParams = new RelativeLayout.LayoutParams(marginParams);
        finalParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        finalParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        target.setLayoutParams(finalParams);
    }

    /**
     * Like layoutButton but starts from WRAP_CONTENT and handles widthDp and heightDp alike: -1
     * keeps content size and any other value becomes an exact size converted from dp.
     */
    public static void layoutView(Context context, View target, int topDp, int widthDp, int heightDp) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(params);
        int topPx = DensityUtils.toPx(context, topDp);
        float unset = -1;
        DensityUtils.toPx(context, unset);
        DensityUtils.toPx(context, unset);
        marginParams.setMargins(0, topPx, 0, 0);

        RelativeLayout.LayoutParams finalParams = new RelativeLayout.LayoutParams(marginParams);

        if (heightDp != -1) {
            finalParams.height = DensityUtils.toPx(context, heightDp);
        }

        if (widthDp != -1) {
            finalParams.width = DensityUtils.toPx(context, widthDp);
        }

        // Pinned to the top by topDp and centered horizontally, which only applies when the parent
        // is a RelativeLayout.
        finalParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        finalParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        target.setLayoutParams(finalParams);
    }
}
