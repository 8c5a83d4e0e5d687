/*
 * Checks third-party and one-key sign-in on a Robolectric device where neither the WeChat nor the
 * DingTalk app is installed and no SIM is present. The sheet of other ways opens either from
 * AccountPhoneHomeActivity's link or directly from its factory, and agree ticks its terms box
 * before any way is tried. Outcomes are read from toasts, an unchanged token, or the activity the
 * app starts next. The Facebook case runs with an mcc310 configuration and enters the overseas
 * flow through SignInTest's helpers.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.user.UserManager;

import com.facebook.FacebookActivity;

import com.dratalor.account.main.databinding.WxaccountFragmentBottomOtherLoginBinding;
import com.dratalor.accountui.ui.activity.AccountLoginActivity;
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity;
import com.pelnemex.account.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.Finger;

/**
 * Third-party and one-key sign-in on a device without WeChat, DingTalk or a SIM (mainland
 * build): the SDKs answer as there, and the app says so or falls back to its own login page.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountThirdPartyTest extends Account {
    /** Ticks the terms box (its state outlives the sheet). */
    static void agree(OtherLoginSheet sheet) {
        // isPolicyAgreed is checked first, because a tap toggles the box and its state may be left
        // over from an earlier sheet.
        if (!sheet.isPolicyAgreed()) Finger.tap(sheet.viewBinding.ivCheckBox);
    }

    @Test
    public void otherWaysSayTheAppIsMissing() {
        AccountPhoneHomeActivity home = Robolectric.buildActivity(AccountPhoneHomeActivity.class).setup().get();
        Finger.tap(home.getViewBinding().tvLoginOther);
        OtherLoginSheet sheet = Account.dialog(home, OtherLoginSheet.class);
        WxaccountFragmentBottomOtherLoginBinding v = sheet.viewBinding;
        agree(sheet);
        // The token before the taps, compared at the end to show that nothing signed in.
        String token = UserManager.Companion.getInstance().getToken();
        Finger.tap(v.layoutAccountAuth.ivWechat);
        // Each tap only shows a toast naming the missing app.
        assertEquals(home.getString(R.string.account__no_install_wechat), ShadowToast.getTextOfLatestToast());
        Finger.tap(v.layoutAccountAuth.ivDingtalk);
        assertEquals(home.getString(R.string.account__no_install_ding_talk), ShadowToast.getTextOfLatestToast());
        assertEquals("no sign-in happened", token, UserManager.Companion.getInstance().getToken());
    }

    @Test
    public void oneKeyWithoutASimFallsBackToTheLoginPage() {
        AccountPhoneHomeActivity home = Robolectric.buildActivity(AccountPhoneHomeActivity.class).setup().get();
        // This time the sheet comes from its factory and is shown by hand rather than through the
        // home page's link.
        OtherLoginSheet sheet = OtherLoginSheet.LoginSheetFactory.INSTANCE.newInstance();
        sheet.show(home.getSupportFragmentManager(), "");
        // Only waits for the sheet to be added; the result is not needed, since the sheet is
        // already in hand.
        Account.dialog(home, OtherLoginSheet.class);
        agree(sheet);
        // With no SIM, one-key sign-in starts AccountLoginActivity instead.
        Finger.tap(sheet.viewBinding.layoutAccountAuth.ivPhone);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "mcc310")
    public void facebookStartsTheSdksLogin() {
        // Readies the overseas flow with SignInTest's helper before the login page is opened.
        SignInTest.startOverseas();
        AccountLoginActivity login = SignInTest.start(SignInTest.openLogin(), AccountLoginActivity.class);
        Finger.tap(SignInTest.shown(login, AccountLoginPwdFragment.class).getViewBinding().layoutAccountAuth.rlLoginFacebook);
        // The SDK's FacebookActivity is started, so the check stops at that hand-off.
        assertEquals(FacebookActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
