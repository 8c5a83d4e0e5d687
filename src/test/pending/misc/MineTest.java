package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.picwish.module.main.R;
import com.melvovan.picwish.module.main.ui.feedback.FeedbackActivity;
import com.melvovan.picwish.module.main.ui.main.MainActivity;
import com.melvovan.picwish.module.main.ui.setting.SettingActivity;
import com.melvovan.picwish.module.main.ui.setting.WechatGroupActivity;
import com.melvovan.picwish.module.main.ui.web.WebViewActivity;
import com.pelnemex.common.business.api.AppConfig;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.model.UserInfo;
import start.StandIn;

/** Job 5: the Mine tab's extras: community, share for gifts, share the app, rate, feedback, settings. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @BeforeClass
    public static void standIn() {
        StandIn.server();
    }

    static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a Mine entry, past the click debounce, and returns what it started. */
    static Intent tap(MainActivity main, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        main.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void shareRateFeedbackAndSettings() {
        MainActivity main = mine();
        View mineView = main.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        assertEquals("community is for signed-in users", View.GONE, mineView.findViewById(R.id.communicationTv).getVisibility());

        Intent share = tap(main, R.id.shareAppTv);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://download.example/down.php?softid=chatapp"));
        assertEquals("market://details?id=" + main.getPackageName(), tap(main, R.id.rateTv).getDataString());
        assertEquals(FeedbackActivity.class.getName(), tap(main, R.id.feedbackTv).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(main, R.id.settingTv).getComponent().getClassName());
    }

    @Test
    public void signedInCommunityAndShareForGifts() throws Exception {
        UserInfo user = Misc.signIn("mine@example.com");
        MainActivity main = mine();
        Intent community = tap(main, R.id.communicationTv);
        if (AppConfig.distribution().isMainland()) {
            assertEquals(WechatGroupActivity.class.getName(), community.getComponent().getClassName());
        } else {
            assertEquals(WebViewActivity.class.getName(), community.getComponent().getClassName());
            assertTrue(community.getStringExtra("key_web_url").startsWith("https://discord.com/"));
            assertEquals("community links open", false, community.getBooleanExtra("key_disable_web_link", true));
        }
        Intent gifts = tap(main, R.id.tv_share_for_gifts);
        assertTrue(gifts.getStringExtra("key_web_url").endsWith("&token=" + user.getApiToken()));
    }
}
