/*
 * Drives the settings, about and account-info screens under Robolectric, checking which controls
 * show in each sign-in state and which pages they open. The signed-out test follows each legal
 * link with Misc.next, which checks the started activity's class and builds it. That is how the
 * shown title and URL are read from the page itself. The signed-in test copies the uid, opens
 * account deletion, then confirms logout through QuitAppDialog and checks the user is gone and
 * settings close.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melvovan.picwish.module.login.ui.DeleteAccountActivity;
import com.melvovan.picwish.module.main.R;
import com.melvovan.picwish.module.main.ui.setting.AboutActivity;
import com.melvovan.picwish.module.main.ui.setting.AccountInfoActivity;
import com.melvovan.picwish.module.main.ui.setting.SettingActivity;
import com.melvovan.picwish.module.main.ui.web.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.model.UserInfo;
import app.user.UserManager;
import dialogs.QuitAppDialog;
import start.Finger;
import start.StandIn;

/** Settings, about and account info, with the legal pages they open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void standIn() {
        // Runs once before every test of the class.
        StandIn.server();
    }

    @Test
    public void signedOutSettingsOpenThePrivacyAndTermsPages() {
        Misc.signOut();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Without a signed-in user, the quit button and the unregister row are hidden rather than
        // disabled.
        assertEquals(View.GONE, settings.findViewById(R.id.quitBtn).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.unregisterRl).getVisibility());

        Finger.tap(settings.findViewById(R.id.privacyPolicyRl));
        // Misc.next fails unless the last started activity is a WebViewActivity, then builds it
        // from that intent.
        WebViewActivity privacy = Misc.next(settings, WebViewActivity.class);
        assertEquals(settings.getString(com.melvovan.picwish.lib.base.R.string.key_setting_users_protect),
                ((TextView) privacy.findViewById(R.id.titleTv)).getText().toString());
        // The privacy page is told apart from the terms page only by a word in its URL.
        assertTrue(privacy.getIntent().getStringExtra("key_web_url").contains("privacy"));
        Finger.tap(settings.findViewById(R.id.termsRl));
        assertTrue(Misc.next(settings, WebViewActivity.class).getIntent().getStringExtra("key_web_url").contains("terms"));

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The about screen's version label joins the app name to the version name.
        assertEquals("AIChat 1.0.0", ((TextView) about.findViewById(R.id.versionTv)).getText().toString());
        Finger.tap(about.findViewById(R.id.termsTv));
        assertTrue(Misc.next(about, WebViewActivity.class).getIntent().getStringExtra("key_web_url").contains("terms"));
    }

    @Test
    public void signedInAccountCopiesTheUidAndLogsOut() throws Exception {
        UserInfo user = Misc.signIn("settings@example.com");
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        // The uid row shows the user id of the account that Misc.signIn just created.
        assertEquals(user.getUser().getUserId(), ((TextView) account.findViewById(R.id.uidTv)).getText().toString());
        Finger.tap(account.findViewById(R.id.copyTv));
        ClipboardManager clipboard = (ClipboardManager) account.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the uid as the first item of the primary clip.
        assertEquals(user.getUser().getUserId(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Finger.tap(settings.findViewById(R.id.unregisterRl));
        // Unregistering only opens the delete-account screen, so the user is still signed in for
        // the quit steps that follow.
        assertEquals("delete account opens its screen", DeleteAccountActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        Finger.tap(settings.findViewById(R.id.quitBtn));
        QuitAppDialog quit = null;
        // Quit shows its confirmation as a dialog fragment, found by type among the activity's
        // fragments.
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuitAppDialog) quit = (QuitAppDialog) f;
        }
        // The confirm button lives in the dialog's own window, so it is looked up there and not in
        // the activity.
        Finger.tap(quit.requireDialog().findViewById(R.id.confirmBtn));
        assertFalse(UserManager.Companion.getInstance().isLoggedIn());
        assertTrue("settings close after logout", settings.isFinishing());
    }
}
