/*
 * Drives the app's first start in Robolectric and the choice in its terms dialog. launchToWelcome
 * builds SplashActivity, follows the activity it starts through next, and lets one second of
 * delayed main-looper work run. shown looks a fragment up by type, and print walks the activity's
 * window and each showing dialog's window through texts, printing every visible, non-empty text.
 * The first test launches twice in one test, so its second launch meets whatever state the Agree
 * tap left, and checks that the terms are not asked again.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.picwish.module.main.R;
import com.melvovan.picwish.module.main.ui.main.MainActivity;
import com.melvovan.picwish.module.main.ui.splash.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.home.chat.ChatHomeFragment;
import app.home.chat.MineFragment;
import app.home.chat.PromptLibFragment;
import ui.terms.TermsDialog;

/**
 * The start: boots the app from the manifest's launcher against the stand-in server, follows the
 * screens it opens by itself and after Agree, and prints each one with the texts it shows (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @BeforeClass
    public static void standIn() {
        StandIn.server();
    }

    /** Launches SplashActivity and follows the activities it starts until WelcomeActivity has waited its second. */
    static FragmentActivity launchToWelcome() {
        // setup runs the activity through create, start and resume and makes it visible, so the
        // splash's own launch logic, including the activity it starts, has run once this returns.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        FragmentActivity welcome = next(splash);
        // The main looper is paused, so its clock moves only when told: this runs every message
        // posted with a delay of up to one second, and anything the started screen schedules for
        // later has happened before print and the caller look at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        print(welcome);
        return welcome;
    }

    /** Builds and shows the activity that [from] started last, or returns null when it started none. */
    static FragmentActivity next(Activity from) {
        // The shadow hands out each started intent once, removing it from its queue, so a second
        // call on the same activity returns the one started after it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            // The intent names its target class explicitly; asSubclass throws ClassCastException
            // if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Building with the started intent lets the new activity read that intent's extras;
            // the cast requires a FragmentActivity.
            return (FragmentActivity) Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment of [type] that [activity] shows, or null. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // getFragments lists only the fragments added to the activity's own manager, not the ones
        // nested inside them, and the first match in that order is returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * Texts come in depth-first order from the activity's window, then, for each DialogFragment
     * with a live dialog, its class name in brackets followed by that dialog's texts, since a
     * dialog draws in a window of its own outside the activity's decor view.
     */
    static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    texts.add("[" + f.getClass().getSimpleName() + "]");
                    texts(((DialogFragment) f).getDialog().getWindow().getDecorView(), texts);
                }
            }
        }
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts);
    }

    static void texts(View view, List<String> into) {
        // A view that is not VISIBLE drops its whole subtree, so text inside a hidden container is
        // never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out; toString flattens any styled text to plain characters.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    @Test
    public void agreeLeadsToTheThreeTabsAndIsAskedOnce() {
        FragmentActivity welcome = launchToWelcome();
        TermsDialog terms = shown(welcome, TermsDialog.class);
        assertTrue("the terms dialog shows on first launch", terms != null);
        Finger.tap(terms.requireDialog().findViewById(R.id.agreeBtn));

        // The tap's result: Agree makes the welcome screen start MainActivity, which next builds
        // here.
        FragmentActivity main = next(welcome);
        assertTrue(main instanceof MainActivity);
        // Runs the work MainActivity posted while starting, so its pages are laid out before the
        // snapshot.
        shadowOf(Looper.getMainLooper()).idle();
        Finger.png(main.getWindow().getDecorView(), "main-screen");
        // Waits for the home screen's offer to settle first, so a promotion arriving later cannot
        // open over the tabs tapped below.
        StandIn.homeLoaded((MainActivity) main);
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getItemCount());
        List<Class<?>> tabs = new ArrayList<>();
        for (int nav : new int[] {R.id.homeNav, R.id.inspirationNav, R.id.mineNav}) {
            Finger.tap(main.findViewById(nav));
            // ViewPager2's fragment adapter tags each page "f" plus its item id, which is its
            // position unless the adapter overrides it; tapping mineNav moves the pager to item 2,
            // so "f2" is the page shown.
            tabs.add(main.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()).getClass());
            print(main);
        }
        assertEquals(List.of(ChatHomeFragment.class, PromptLibFragment.class, MineFragment.class), tabs);

        // A second launch goes from Welcome straight to MainActivity.
        FragmentActivity again = launchToWelcome();
        // Same test, same Application: a fresh splash after Agree shows no TermsDialog, and the
        // welcome screen goes straight on to MainActivity.
        assertNull(shown(again, TermsDialog.class));
        assertTrue(next(again) instanceof MainActivity);
    }

    @Test
    public void disagreeClosesTheApp() {
        FragmentActivity welcome = launchToWelcome();
        Finger.tap(shown(welcome, TermsDialog.class).requireDialog().findViewById(R.id.disagreeTv));
        // Disagree finished the welcome screen and, as the next line checks, started no other
        // activity.
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void launcherTapOnTheRunningAppOpensNoSecondWelcome() {
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Must come before create: onCreate then finds the activity not at the root of its task,
        // as when the launcher is tapped while the app already runs.
        shadowOf(again.get()).setIsTaskRoot(false);
        // Only onCreate runs, which is enough for the splash to decide to finish.
        Activity splash = again.create().get();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
