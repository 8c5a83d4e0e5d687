/*
 * Exercises the Mine tab of MainActivity under Robolectric, checking which activity each entry
 * starts and with what extras. Each test builds the main screen and taps entries through Finger.
 * Each tap is read back with the shadow activity's next started intent. Sign-in state is set first
 * through Misc, because the community entry and its target depend on the signed-in user and on the
 * distribution read from the mcc qualifier. The help sheet is shown by hand, since the app never
 * shows it.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.melvovan.picwish.module.main.R;
import com.melvovan.picwish.module.main.ui.feedback.FeedbackActivity;
import com.melvovan.picwish.module.main.ui.main.MainActivity;
import com.melvovan.picwish.module.main.ui.setting.SettingActivity;
import com.melvovan.picwish.module.main.ui.setting.WechatGroupActivity;
import com.melvovan.picwish.module.main.ui.web.WebViewActivity;
import com.pelnemex.common.business.api.AppConfig;

import java.io.ByteArrayOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import app.ui.bottomsheet.HelpBottomSheet;
import app.user.UserManager;
import start.Finger;
import start.StandIn;

/**
 * The Mine tab's extras: community, share for gifts, share the app, rate, feedback, settings.
 * Also the help sheet (online help, feedback), which nothing in the app shows yet.
 * Drawn with native graphics, whose text is as tall as a device's (legacy text metrics are taller).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {
    @BeforeClass
    public static void standIn() {
        StandIn.server();
    }

    /**
     * Builds a fully set-up MainActivity and switches it to the Mine tab before any entry is
     * looked up.
     */
    static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.openMine(main);
        return main;
    }

    /** Taps a Mine entry, past the click debounce (it reads the wall clock), and returns what it started. */
    static Intent tap(MainActivity main, int id) throws InterruptedException {
        // Finger.tap idles only the Robolectric looper clock, so this real sleep is what moves the
        // wall clock past the debounce between two taps of one test.
        Thread.sleep(510);
        // The Mine fragment is looked up again by its tag on each tap, so the tap always reaches
        // its current view.
        Finger.tap(main.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(id));
        // getNextStartedActivity removes the intent it returns, so each tap reads only what that
        // tap started, or null if it started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void shareRateFeedbackAndSettings() throws Exception {
        Misc.signOut();
        MainActivity main = mine();
        View mineView = main.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        // Misc.signOut above leaves an anonymous session, in which the community row must be gone,
        // not merely empty.
        assertEquals("community is for signed-in users", View.GONE, mineView.findViewById(R.id.communicationTv).getVisibility());

        // Sharing the app wraps an ACTION_SEND intent in a chooser, so the real share intent is
        // read from the chooser's EXTRA_INTENT.
        Intent share = tap(main, R.id.shareAppTv);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://download.example/down.php?softid=chatapp"));
        // Rating opens the store page for this app's own package through a market URI.
        assertEquals("market://details?id=" + main.getPackageName(), tap(main, R.id.rateTv).getDataString());
        assertEquals(FeedbackActivity.class.getName(), tap(main, R.id.feedbackTv).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(main, R.id.settingTv).getComponent().getClassName());
    }

    /** Shows the help sheet on [main] as a caller would (nothing in the app shows it), taps [row], and returns what it started. */
    static Intent help(MainActivity main, int row) {
        HelpBottomSheet sheet = new HelpBottomSheet();
        sheet.show(main.getSupportFragmentManager(), "help");
        // Idling the main looper commits the show transaction, so the sheet has a view before
        // requireView is called.
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(sheet.requireView().findViewById(row));
        // A dismissed sheet may have dropped its dialog or only hidden it, so either state counts
        // as closed.
        assertTrue("the sheet closes", sheet.getDialog() == null || !sheet.getDialog().isShowing());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void helpSheetOpensOnlineHelpAndFeedback() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.homeLoaded(main);
        Intent online = help(main, R.id.serviceOnlineLayout);
        assertEquals(WebViewActivity.class.getName(), online.getComponent().getClassName());
        // The online-help page gets its title from the string resource passed as the key_web_title
        // extra.
        assertEquals(main.getString(com.melvovan.picwish.lib.base.R.string.key_help_online), online.getStringExtra("key_web_title"));
        assertEquals(FeedbackActivity.class.getName(), help(main, R.id.feedbackLayout).getComponent().getClassName());
    }

    /** A signed-in Mine tab once the app has read its distribution from the device's country code. */
    static MainActivity signedInMine(boolean mainland) throws Exception {
        // Misc.signIn signs out first, and the email prefix only keeps the accounts of the two
        // distributions apart.
        Misc.signIn((mainland ? "cn" : "intl") + "@example.com");
        MainActivity main = mine();
        // The distribution is read from the country code after start-up, so the wait holds until
        // it matches the mcc qualifier of the test.
        StandIn.waitFor(() -> AppConfig.distribution().isMainland() == mainland);
        return main;
    }

    /**
     * The mcc460 qualifier gives the device the country code the app reads as mainland
     * distribution.
     */
    @Test
    @Config(qualifiers = "mcc460")
    public void mainlandCommunitySavesTheGroupQrAndShareForGiftsCarriesTheToken() throws Exception {
        MainActivity main = signedInMine(true);
        WechatGroupActivity group = Robolectric.buildActivity(WechatGroupActivity.class, tap(main, R.id.communicationTv)).setup().get();
        // Granting write storage lets the save go past its permission request to the gallery
        // insert.
        shadowOf(group.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowContentResolver gallery = shadowOf(group.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Writes to image row 1, the first row the shadow resolver hands out on insert, land in
        // saved, so the test can read the file's bytes.
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        Finger.tap(group.findViewById(R.id.downloadBtn));
        // The save does not finish within the tap, so the test waits until any byte has arrived.
        StandIn.waitFor(() -> saved.size() > 0);
        assertEquals("wechat_group_qr_code.png", gallery.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // The first byte written must be the first byte of a PNG file.
        assertEquals("a PNG", (byte) 0x89, saved.toByteArray()[0]);

        Intent gifts = tap(main, R.id.tv_share_for_gifts);
        // The share-for-gifts page gets the signed-in user's token appended as the last query
        // parameter.
        assertTrue(gifts.getStringExtra("key_web_url").endsWith("&token=" + UserManager.Companion.getInstance().getToken()));
    }

    /**
     * The mcc310 qualifier gives an overseas country code, so the community entry takes its
     * web-page branch.
     */
    @Test
    @Config(qualifiers = "mcc310")
    public void overseasCommunityIsAWebPageWithLinksOpen() throws Exception {
        Intent community = tap(signedInMine(false), R.id.communicationTv);
        assertEquals(WebViewActivity.class.getName(), community.getComponent().getClassName());
        assertTrue(community.getStringExtra("key_web_url").startsWith("https://discord.com/"));
        // The default of true makes a missing extra fail as well, so links must be allowed
        // explicitly.
        assertFalse("community links open", community.getBooleanExtra("key_disable_web_link", true));
    }
}
