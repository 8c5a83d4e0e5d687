/*
 * Runs the safety check on AccountSafetyVerifyActivity, which shows a send-code step and then a
 * verify step. sendCode opens the page, taps the send button on SendCaptchaFragment and waits
 * until CaptchaVerifyFragment2 is no longer hidden; verify types a code into that step and submits
 * it. AccountBindTest reuses both helpers with the intent that the account centre starts. A passed
 * check finishes the page with RESULT_OK and hands the rebind scene back in its result.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import account2.BaseUserInfo;
import api.SceneApi;

import com.dratalor.accountui.ui.activity.AccountSafetyVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.Finger;
import start.StandIn;

/** The safety check before a rebind: a code sent to the account in use, then verified by the server (mainland build: SMS). */
@RunWith(RobolectricTestRunner.class)
public class AccountVerifyTest extends Account {
    /** Opens the check for [phone] and asks for its code; returns the page once the verify step shows. */
    static AccountSafetyVerifyActivity sendCode(BaseUserInfo user, String phone) {
        // Builds the intent with the activity's own factory and the rebind scene; the phone given
        // is the number the code goes to.
        return sendCode(AccountSafetyVerifyActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), user.getUserId(), phone, user.getApiToken(), SceneApi.Scene.SCENE_REBIND));
    }

    static AccountSafetyVerifyActivity sendCode(Intent intent) {
        AccountSafetyVerifyActivity page = Robolectric.buildActivity(AccountSafetyVerifyActivity.class, intent).setup().get();
        // Idling adds the fragments before they are looked up below.
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(Account.find(page.getSupportFragmentManager(), SendCaptchaFragment.class).binding.tvGetCode);
        // The verify step showing is the sign that the code went out.
        StandIn.waitFor(() -> !Account.find(page.getSupportFragmentManager(), CaptchaVerifyFragment2.class).isHidden());
        return page;
    }

    static void verify(AccountSafetyVerifyActivity page, String captcha) {
        CaptchaVerifyFragment2 step = Account.find(page.getSupportFragmentManager(), CaptchaVerifyFragment2.class);
        step.viewBinding.etCaptcha.setText(captcha);
        Finger.tap(step.viewBinding.tvVerify);
    }

    @Test
    public void codeSentToTheAccountVerifiesIt() throws Exception {
        AccountSafetyVerifyActivity page = sendCode(Account.signInByPhone("13900000001"), "13900000001");
        verify(page, StandIn.server().captchaFor("13900000001"));
        StandIn.waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The scene comes back in the result, so the caller knows to start the rebind.
        assertEquals(SceneApi.Scene.SCENE_REBIND, shadowOf(page).getResultIntent().getSerializableExtra("extra_scene"));
    }

    @Test
    public void wrongCodeKeepsThePageOpen() throws Exception {
        AccountSafetyVerifyActivity page = sendCode(Account.signInByPhone("13900000002"), "13900000002");
        verify(page, "000000");
        // A wrong code shows an error toast and leaves the page open.
        StandIn.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("captcha error"));
        assertFalse(page.isFinishing());
        // The right code still passes afterwards.
        verify(page, StandIn.server().captchaFor("13900000002"));
        StandIn.waitFor(page::isFinishing);
        // The same verify step takes a second code after the refusal.
        assertTrue(shadowOf(page).getResultCode() == Activity.RESULT_OK);
    }
}
