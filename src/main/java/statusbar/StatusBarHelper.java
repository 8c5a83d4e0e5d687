/*
 * Switches the status bar icon color between light and dark. Each public setter first tries two
 * reflection-based vendor hooks, each of which does nothing when the fields or methods it looks up
 * are absent. On API 23 and above, the setter then replaces the decor view's system UI visibility
 * flags. getStatusBarHeight is independent of the setters and reads the framework dimension.
 */
package statusbar;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Utilities to modify status bar's appearance based on current activity content.
 */
public final class StatusBarHelper {

    /**
     * Lays the content out behind the status bar and switches the status bar icons to their
     * light variant.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setLightStatusBar(FragmentActivity activity) {
        // Passing false makes both vendor hooks clear their dark-icon flag.
        setMiuiStatusBarDarkMode(activity, false);
        setMeizuStatusBarDarkMode(activity, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // setSystemUiVisibility replaces the whole flag set. This call therefore also drops
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and any other visibility flags set earlier on the
            // decor view.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Lays the content out behind the status bar and switches the status bar icons to their
     * dark variant.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setDarkStatusBar(FragmentActivity activity) {
        setMiuiStatusBarDarkMode(activity, true);
        setMeizuStatusBarDarkMode(activity, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks the platform for dark icons on a light bar,
            // alongside the fullscreen layout flag.
            int state = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(state);
        }
    }

    /**
     * Looks up the vendor LayoutParams class by name and reads its static dark-mode flag. It then
     * calls the window's setExtraFlags, passing the flag (or 0 when darkMode is false) as the
     * first argument and the flag itself as the second. Any exception, such as the class or method
     * being missing, is swallowed, so elsewhere the call has no effect.
     */
    public static void setMiuiStatusBarDarkMode(@NonNull FragmentActivity activity, boolean darkMode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The reflective call goes through AsmPrivacyHookHelper.invoke, with the window as
            // receiver and the two ints as arguments.
            AsmPrivacyHookHelper.invoke(extraFlagField, activity.getWindow(),
                    new Object[]{darkMode ? darkModeFlag : 0, darkModeFlag});
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Toggles one bit in a hidden int field of the window's current LayoutParams, then reapplies
     * the params. For example, with bit 4 and flags 1, dark mode stores 5 and clearing returns to
     * 1. Missing fields or access failures are swallowed.
     */
    public static void setMeizuStatusBarDarkMode(@NonNull FragmentActivity activity, boolean darkMode) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit constant is static, so no instance is passed.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkMode) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Reapplying the params is what makes the window pick up the changed field.
            window.setAttributes(lp);
        } catch (Exception e) {
            //ignore
        }
    }

    /** The status bar's height in pixels, from the framework's dimen; 0 when it has none. */
    public static int getStatusBarHeight(android.content.Context context) {
        // getIdentifier returns 0 when the resource is absent, which this maps to a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
