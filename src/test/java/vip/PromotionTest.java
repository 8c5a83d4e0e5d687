/*
 * Checks the once-a-day home promotion dialog and the offer shown on leaving NewVipActivity,
 * against the StandIn server. homeOnMineTab clears the VIP config, builds MainActivity, waits for
 * the server's config, moves to the Mine tab and pauses and resumes the activity so the promotion
 * has its chance to show. The first test calls it twice in one test, so the second call sees that
 * the offer was already shown today. The second test has the server record a purchase for a new
 * user and checks that closing the VIP page then offers nothing.
 */
package vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.Vip.dialog;
import static start.StandIn.waitFor;

import android.widget.ImageView;
import android.widget.TextView;

import com.melvovan.picwish.module.main.ui.main.MainActivity;
import com.melvovan.picwish.module.vip.R;
import com.melvovan.picwish.module.vip.ui.NewVipActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import app.vip.VipManager;
import app.vip.promotion.PromotionBackDialog;
import app.vip.promotion.VipPromotionDialog;
import payment2.PaymentDialog;
import start.Finger;
import start.StandIn;

/** The once-a-day home promotion and the retention offer when leaving the VIP page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromotionTest {
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    /** The home screen once the server's promotion has arrived on the chat tab, then on the Mine tab after a pause. */
    private static MainActivity homeOnMineTab() {
        // Clearing the config first means the wait below ends only on a config fetched for this
        // home screen, not on one left from before.
        VipManager.Companion.getInstance().setVipConfig(null);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> VipManager.Companion.getInstance().getVipConfig() != null);
        // The config has arrived, yet the chat tab shows no promotion.
        assertNull(dialog(home.get(), VipPromotionDialog.class)); // not on the chat tab
        Finger.tap(home.get().findViewById(com.melvovan.picwish.module.main.R.id.mineNav));
        // A pause and resume gives the activity a fresh onResume while the Mine tab is current.
        home.pause().resume();
        long until = System.currentTimeMillis() + 1500;
        // Ends when the dialog shows or 1.5 s of wall-clock time has passed, so on a day the offer
        // was already shown the helper returns normally; waitFor alone would throw after its 10 s.
        waitFor(() -> dialog(home.get(), VipPromotionDialog.class) != null || System.currentTimeMillis() > until);
        return home.get();
    }

    @Test
    public void homePromotionOnceADayThenRetentionOffer() throws Exception {
        MainActivity home = homeOnMineTab();
        VipPromotionDialog promo = dialog(home, VipPromotionDialog.class);
        assertNotNull(promo);
        assertEquals("VIP offer", ((TextView) promo.requireView().findViewById(R.id.titleTv)).getText().toString());
        ImageView image = promo.requireView().findViewById(R.id.image);
        waitFor(() -> image.getDrawable() != null); // the offer's image, from the server
        Finger.png(image, "vip-promotion");
        Finger.tap(image); // the offer opens the VIP page
        // The image tap started NewVipActivity; the intent is consumed here.
        assertEquals(NewVipActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Shown once a day: a second home screen today shows none.
        assertNull(dialog(homeOnMineTab(), VipPromotionDialog.class));

        // Leaving the VIP page offers the promotion again, with its countdown, while it is not bought.
        Vip.signIn();
        NewVipActivity page = Vip.open();
        Finger.tap(page.findViewById(R.id.closeIv));
        // The offer appears after the close tap rather than at once, so the test waits for it.
        waitFor(() -> dialog(page, PromotionBackDialog.class) != null);
        PromotionBackDialog back = dialog(page, PromotionBackDialog.class);
        // The countdown has filled its hour text once the text is no longer empty.
        waitFor(() -> !((TextView) back.requireView().findViewById(R.id.hourTv)).getText().toString().isEmpty());
        assertNotNull(back.getCloseListener());
        // The close tap did not finish the page while the offer is showing.
        assertFalse(page.isFinishing());
        waitFor(() -> ((ImageView) back.requireView().findViewById(R.id.image)).getDrawable() != null);
        Finger.png(back.requireView(), "vip-retention-offer");
        Finger.tap(back.requireView().findViewById(R.id.payBtn));
        // The pay button opens the payment sheet over the page.
        waitFor(() -> dialog(page, PaymentDialog.class) != null);
    }

    @Test
    public void boughtPromotionClosesWithoutOffer() throws Exception {
        // The server records a monthly purchase for the new user before any home screen loads.
        StandIn.server().paid(Vip.signIn(), "g_monthly");
        StandIn.homeLoaded(Robolectric.buildActivity(MainActivity.class).setup().get());
        NewVipActivity page = Vip.open();
        // Until the view model knows of the purchase, a close tap could still bring up the offer.
        waitFor(() -> page.getViewModel().getPromotionBought());
        Finger.tap(page.findViewById(R.id.closeIv));
        assertNull(dialog(page, PromotionBackDialog.class));
        assertTrue(page.isFinishing());
    }
}
