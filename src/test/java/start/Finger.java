package start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/**
 * A user's finger: taps or long-presses a view as a touch screen does, a second after the last
 * touch (the app drops faster clicks). ACTION_DOWN and ACTION_UP go to the root of the view's
 * window, at the centre of the view's part that shows in it (the view's centre, unless it reaches
 * past its window or list), so a view that is hidden, zero-size, off its window or under a dialog,
 * sheet or popup fails here, and one that another view covers gets no click (that view does) and
 * its job's test fails on what then does not happen.
 */
public final class Finger {
    private Finger() {
    }

    public static void tap(View view) {
        touch(view, 80);
    }

    /** Holds the finger on [view] past the long-press timeout, then lifts it. */
    public static void press(View view) {
        touch(view, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touch(View view, long holdMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(name(view) + " is not shown", view.isShown());
        Rect visible = new Rect();
        assertTrue(name(view) + " has no visible area in its window (" + view.getWidth() + "x" + view.getHeight() + ")",
                view.getGlobalVisibleRect(visible) && !visible.isEmpty());
        int x = visible.centerX();
        int y = visible.centerY();
        View root = view.getRootView();
        coveringWindow(root, x, y);
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(press);
        press.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        MotionEvent lift = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(lift);
        lift.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails when a window opened after [root]'s (a dialog, sheet or popup; a later activity's own
     * window is left to the test, which goes back as a user would) takes the touch at [x], [y]: a
     * touch-modal one wherever the point is, another where it lies over the point.
     */
    private static void coveringWindow(View root, int x, int y) {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mParams");
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        for (int i = views.size() - 1; i >= 0 && views.get(i) != root; i--) {
            View top = views.get(i);
            WindowManager.LayoutParams p = params.get(i);
            if (!top.isShown() || p.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                    || (p.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
            int[] topAt = new int[2];
            top.getLocationOnScreen(topAt);
            boolean over = new Rect(topAt[0], topAt[1], topAt[0] + top.getWidth(), topAt[1] + top.getHeight()).contains(at[0] + x, at[1] + y);
            assertTrue("a window of type " + p.type + " (" + p.getTitle() + ") lies over the tap",
                    !over && (p.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) != 0);
        }
    }

    /** Draws the window [view] is in to target/[name].png, to look at what a screen shows (needs native graphics). */
    public static void png(View view, String name) {
        View root = view.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }
}
