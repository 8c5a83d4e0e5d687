/*
 * Signs a new user up on the StandIn server, waits for the shared VipInfoLiveData to receive that
 * user's VIP info, and checks that it gives the server's free quota but no VIP. It then opens
 * MainActivity's Mine tab and checks the quota text and upgrade title there, and that the buy
 * button starts NewVipActivity.
 */
package vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StandIn.waitFor;

import android.view.View;
import android.widget.TextView;

import com.melvovan.picwish.module.main.R;
import com.melvovan.picwish.module.main.ui.main.MainActivity;
import com.melvovan.picwish.module.vip.ui.NewVipActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.vip.VipInfoLiveData;
import app.vip.VipManager;
import standin.StandInServer;
import start.Finger;
import start.StandIn;

/** VIP status and quota of the signed-in user, from /v2/vips, on the Mine tab (the free-limit prompt to the VIP page: chat.ChatJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class VipStatusTest {
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void signedInUserHasFreeQuotaButNoVip() throws Exception {
        VipInfoLiveData shared = VipInfoLiveData.Companion.getInstance();
        shared.setValue(null); // none from an earlier test's user
        Vip.signIn();
        VipManager vip = VipManager.Companion.getInstance();
        // The value was set to null above, so only VIP info fetched after this sign-in ends the
        // wait.
        waitFor(() -> shared.getValue() != null);
        assertFalse(vip.isVip());
        assertEquals(StandInServer.FREE_QUOTA, (int) vip.getVipInfo().getQuota());
        // True from the free quota alone, since the user is not VIP.
        assertTrue(VipManager.Companion.hasVipOrQuota(vip));

        // The Mine tab shows the quota and offers the upgrade, which opens the VIP page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.openMine(main);
        // The Mine page's fragment, tagged "f2" by the pager, exists only once the pager has
        // created that page.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f2") != null);
        View mine = main.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        // The quota text is the key_mine_points string formatted with the server's free quota.
        assertEquals(main.getString(com.melvovan.picwish.lib.base.R.string.key_mine_points, StandInServer.FREE_QUOTA),
                ((TextView) mine.findViewById(R.id.expiredTv)).getText().toString());
        assertEquals(main.getString(com.melvovan.picwish.lib.base.R.string.key_mine_open_vip_tips),
                ((TextView) mine.findViewById(R.id.vipTitleText)).getText().toString());
        Finger.tap(mine.findViewById(R.id.buyTv));
        assertEquals(NewVipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
