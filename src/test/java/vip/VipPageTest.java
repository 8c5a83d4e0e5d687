/*
 * Exercises NewVipActivity against the goods the StandIn server offers: a purchase tap while
 * signed out routes to login and resumes once a user signs in, purchases end without payment in
 * both distributions, and the terms, privacy and restore links work. Each test reaches the page
 * through Vip.open, which returns only after the product list has changed. The @After sets the
 * distribution back to mainland after every test, since noProviderCompletesAPurchase switches it
 * to overseas and may stop anywhere.
 */
package vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.Vip.dialog;
import static vip.Vip.open;
import static start.StandIn.waitFor;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity;
import com.melvovan.picwish.module.vip.R;
import com.melvovan.picwish.module.vip.ui.NewVipActivity;
import com.pelnemex.common.business.api.AppConfig;
import com.pelnemex.common.business.api.domain.Distribution.DistributionType;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.dialog.LoadingDialog;
import app.user.UserManager;
import app.vip.VipManager;
import payment2.PaymentDialog;
import start.Finger;
import start.StandIn;

/** The VIP page, its goods, login first, and a purchase that never completes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipPageTest {
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @After
    public void mainland() {
        AppConfig.distribution().setDistributionType(DistributionType.MAINLAND);
    }

    @Test
    public void showsServerGoodsAndAsksForLoginFirst() throws Exception {
        // Signs any current user out, so the purchase tap below has to take the login path.
        UserManager.Companion.getInstance().clearLoginInfo("test", false);
        NewVipActivity page = open();
        RecyclerView goods = page.findViewById(R.id.vipRecycler);
        // The server offers three goods; getChildAt(0) is the first row laid out, which is adapter
        // position 0 while the list sits at its top.
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals("$9.99", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("Monthly", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(page.getString(com.melvovan.picwish.lib.base.R.string.key_purchase_now), ((TextView) page.findViewById(R.id.purchaseBtn)).getText().toString());

        Finger.tap(page.findViewById(R.id.purchaseBtn));
        // The tap is held as a purchase waiting for login.
        assertTrue(page.getPendingLogin());
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity can
        // still take it on the next line.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(AccountPhoneHomeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Once signed in, the purchase resumes: the payment sheet opens.
        Vip.signIn();
        // After sign-in the payment sheet opens with no second tap, and the pending login is
        // cleared.
        waitFor(() -> dialog(page, PaymentDialog.class) != null);
        assertFalse(page.getPendingLogin());
    }

    @Test
    public void noProviderCompletesAPurchase() throws Exception {
        // A signed-in user first, so the purchase tap goes to a payment provider instead of to
        // login.
        Vip.signIn();
        // Overseas: Google Play billing is unavailable on this device.
        AppConfig.distribution().setDistributionType(DistributionType.OVERSEAS);
        NewVipActivity overseas = open();
        Finger.tap(overseas.findViewById(R.id.purchaseBtn));
        // Robolectric clears its record of toasts between tests, so a non-null latest toast was
        // shown in this test.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(overseas.getString(com.pelnemex.payment.R.string.payment_google_connect_fail), ShadowToast.getTextOfLatestToast());

        // Mainland, the second goods picked: the payment sheet shows its price; WeChat is not installed.
        AppConfig.distribution().setDistributionType(DistributionType.MAINLAND);
        NewVipActivity page = open();
        // Picks the second goods; the sheet below shows its price.
        Finger.tap(((RecyclerView) page.findViewById(R.id.vipRecycler)).getChildAt(1));
        Finger.png(page.findViewById(R.id.purchaseBtn), "vip-page");
        Finger.tap(page.findViewById(R.id.purchaseBtn));
        waitFor(() -> dialog(page, PaymentDialog.class) != null);
        PaymentDialog sheet = dialog(page, PaymentDialog.class);
        assertEquals("$59.99", sheet.priceText.getText().toString());
        Finger.tap(sheet.wechatLayout);
        // Comparing with the expected string on the left keeps the check false, not throwing,
        // while no toast has been shown.
        waitFor(() -> page.getString(com.pelnemex.payment.R.string.wechat_uninstalled).equals(ShadowToast.getTextOfLatestToast()));

        // Alipay: the server opens an order and keeps it unpaid; the SDK's failure closes the loading dialog.
        AtomicBoolean loadingClosed = new AtomicBoolean();
        // Registered before the tap so the loading dialog's destruction is seen; false limits the
        // callback to fragments of this manager itself.
        page.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                if (f instanceof LoadingDialog) loadingClosed.set(true);
            }
        }, false);
        // The earlier sheet is gone after the WeChat attempt, so a new purchase tap opens another.
        Finger.tap(page.findViewById(R.id.purchaseBtn));
        waitFor(() -> dialog(page, PaymentDialog.class) != null);
        Finger.tap(dialog(page, PaymentDialog.class).aliLayout);
        waitFor(() -> loadingClosed.get());
        // Exactly one order reached the server, for the yearly goods picked above, with the state
        // the server keeps for it.
        assertEquals(List.of("g_yearly: 0"), StandIn.server().orders());
        assertFalse(page.isFinishing());

        // A fresh request for the user's VIP info shows the unpaid order made no VIP.
        VipManager.Companion.getInstance().requestVipInfo();
        waitFor(() -> VipManager.Companion.getInstance().getVipInfo() != null);
        assertFalse(VipManager.Companion.getInstance().isVip());
    }

    @Test
    public void restoreAndTermsLinks() {
        NewVipActivity page = open();
        Finger.tap(page.findViewById(R.id.vipProtocolTv));
        Intent terms = shadowOf(page).getNextStartedActivity();
        // Each link starts an activity whose intent carries the page address under key_web_url.
        assertTrue(terms.getStringExtra("key_web_url").contains("aichat-payment-terms"));
        Finger.tap(page.findViewById(R.id.privacyPolicyTv));
        assertTrue(shadowOf(page).getNextStartedActivity().getStringExtra("key_web_url").contains("aichat-privacy"));

        Finger.tap(page.findViewById(R.id.recoveryPurchaseTv));
        // The restore tap shows its in-progress toast at once.
        assertEquals(page.getString(com.melvovan.picwish.lib.base.R.string.key_in_recovery), ShadowToast.getTextOfLatestToast());
        // Runs two seconds of the main looper's delayed work, after which the page has been told
        // to finish.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(page.isFinishing());
    }
}
