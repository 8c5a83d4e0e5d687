package vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vip.Vip.waitFor;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.vip.VipInfoLiveData;
import app.vip.VipManager;
import standin.StandInServer;
import start.StandIn;

/** Job 2: VIP status and quota of the signed-in user, from /v2/vips. */
@RunWith(RobolectricTestRunner.class)
public class VipStatusTest {
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void signedInUserHasFreeQuotaButNoVip() throws Exception {
        VipInfoLiveData shared = VipInfoLiveData.Companion.getInstance();
        Vip.signIn();
        VipManager vip = VipManager.Companion.getInstance();
        waitFor(() -> shared.getValue() != null);
        assertFalse(vip.isVip());
        assertEquals(StandInServer.FREE_QUOTA, (int) vip.getVipInfo().getQuota());
        assertTrue(VipManager.Companion.hasVipOrQuota(vip));
    }
}
