package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvovan.picwish.module.main.R;
import com.melvovan.picwish.module.main.ui.main.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage2.MmkvStore;
import dialogs.UpdateDialog;
import standin.Shop;
import start.Finger;
import start.StandIn;

/** The update check MainActivity runs once a day, shown by UpdateDialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @BeforeClass
    public static void standIn() {
        StandIn.server();
    }

    /**
     * Returns the first UpdateDialog among the activity's fragments, or null when none is
     * attached.
     */
    static UpdateDialog dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpdateDialog) return (UpdateDialog) f;
        }
        return null;
    }

    /**
     * The update check ends after setup, so this waits until a dialog is attached before returning
     * it.
     */
    static UpdateDialog check() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitFor(() -> dialog(main) != null);
        return dialog(main);
    }

    @After
    public void noUpdate() {
        // Shop's fields are static, so an update set here would reach later tests in the same JVM.
        Shop.newestVersion = null;
        Shop.forcedUpdate = false;
    }

    @Test
    public void noDialogWhenTheServersNewestIsTheAppsOwn() throws Exception {
        // Sets the server's newest version to the installed versionName, so no version is newer.
        Shop.newestVersion = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A missing dialog proves nothing right away, so the test waits two real seconds before
        // checking.
        long end = System.currentTimeMillis() + 2000;
        StandIn.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(dialog(main));
    }

    @Test
    public void newestVersionIsShownForcedHidesCloseAndOnceADay() {
        Shop.newestVersion = "9.1.0";
        // Two lines split by CRLF, so the change-log adapter is expected to hold two items.
        Shop.changeLog = "Voice input\r\nFaster answers";
        Shop.forcedUpdate = true;
        UpdateDialog forced = check();
        View root = forced.requireDialog().getWindow().getDecorView();
        assertTrue(((TextView) root.findViewById(R.id.versionTv)).getText().toString().contains("9.1.0"));
        assertEquals(2, forced.getAdapter().getValue().getItemCount());
        assertEquals("a forced update cannot be closed", View.GONE, root.findViewById(R.id.closeIv).getVisibility());
        // A forced update stores no date, so the next start asks again.
        assertNull("a forced update is asked again", MmkvStore.Companion.getInstance().getMmkv().decodeString("key_update_date", null));
        FragmentActivity main = forced.requireActivity();
        Finger.tap(root.findViewById(R.id.updateBtn));
        assertEquals("Update opens the store", "market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // Taking a forced update opens the store and finishes the main screen.
        assertTrue(main.isFinishing());

        Shop.forcedUpdate = false;
        // This second check is not held back by the once-a-day rule, because the forced dialog
        // stored no date.
        UpdateDialog optional = check();
        main = optional.requireActivity();
        View decor = optional.requireDialog().getWindow().getDecorView();
        // A full back press needs both key down and key up, and idling afterwards runs the
        // dismissal.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("back dismisses an optional update", dialog(main));
        assertFalse("and leaves the app open", main.isFinishing());

        // The optional dialog above stored today's date, which would hold back this third check.
        MmkvStore.Companion.getInstance().getMmkv().remove("key_update_date");
        optional = check();
        main = optional.requireActivity();
        Finger.tap(optional.requireDialog().findViewById(R.id.closeIv));
        assertNull("close dismisses an optional update", dialog(main));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the new activity two looper seconds, time in which a check would have shown its
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull("one check a day", dialog(again));
    }
}
