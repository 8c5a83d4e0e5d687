package account;

import static account.SignInTest.server;
import static account.SignInTest.text;
import static account.SignInTest.toast;
import static account.SignInTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Finger.tap;

import android.os.Looper;

import androidx.lifecycle.Observer;

import com.dratalor.account.main.R;
import com.dratalor.accountui.ui.activity.AccountLoginActivity;
import com.dratalor.accountui.ui.activity.AccountRegisterActivity;
import com.dratalor.accountui.ui.activity.AccountResetPwdActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.user.UserManager;

/** Register by email and reset the password, both from the overseas email page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mcc310")
public class SignInRegisterResetTest {
    @BeforeClass
    public static void standIn() {
        SignInTest.standIn();
    }

    @Before
    public void signedOut() {
        // Signs out first and only then starts MainActivity, so the overseas region is settled for
        // a signed-out user before any page is built.
        new SignInTest().signedOut();
        SignInTest.startOverseas();
    }

    /**
     * Builds a fresh login activity and asserts that its current fragment is the visible password
     * page, which is the email page in overseas mode.
     */
    static AccountLoginPwdFragment emailPage() {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        return SignInTest.shown(login, AccountLoginPwdFragment.class);
    }

    /**
     * Both fields are set before the tap because the register button reads them at tap time; an
     * empty field is refused with a toast, as registerRefusesEmptyFieldsAndATakenAccount checks.
     */
    static void register(AccountRegisterActivity page, String email, String password) {
        page.getViewBinding().etAccount.setText(email);
        page.getViewBinding().etPassword.setText(password);
        tap(page.getViewBinding().tvRegister);
    }

    @Test
    public void registerByEmail() {
        List<Object> registrations = new ArrayList<>();
        Observer<Object> counter = registrations::add;
        // The observer records every event posted on this channel, so the test can count
        // registrations; observeForever keeps it attached until it is removed below.
        LiveEventBus.get("flyer_conversion_registration").observeForever(counter);
        AccountLoginPwdFragment login = emailPage();
        tap(login.getViewBinding().llRegister);
        AccountRegisterActivity page = SignInTest.start(shadowOf(login.requireActivity()).getNextStartedActivity(), AccountRegisterActivity.class);
        // Runs pending main-thread work so that an event posted while the page opens would already
        // be counted before the zero check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("opening the page counts no registration", 0, registrations.size());
        register(page, "cat@example.com", "secret12");
        waitForToast(text(R.string.account_register_success));
        assertTrue(page.isFinishing());
        // The event can arrive after the success toast, so the test waits for it instead of
        // asserting at once.
        start.StandIn.waitFor(() -> !registrations.isEmpty());
        // Removes the observer before the count check so it does not stay attached and collect
        // events from later tests.
        LiveEventBus.get("flyer_conversion_registration").removeObserver(counter);
        assertEquals(1, registrations.size());
    }

    @Test
    public void registerRefusesEmptyFieldsAndATakenAccount() throws Exception {
        SignInTest.account("dan@example.com");
        AccountRegisterActivity page = Robolectric.buildActivity(AccountRegisterActivity.class).setup().get();
        register(page, "", "secret12");
        assertEquals(text(R.string.account_email_empty), toast());
        register(page, "dan@example.com", "");
        assertEquals(text(R.string.account_password_empty), toast());
        register(page, "dan@example.com", "secret12");
        // The server's own refusal text, matched by containment because the toast may carry more
        // than the message.
        waitForToast("account is bound to another user");
        assertFalse(page.isFinishing());
    }

    @Test
    public void resetPasswordThenSignInWithIt() throws Exception {
        SignInTest.account("eve@example.com");
        AccountLoginPwdFragment login = emailPage();
        tap(login.getViewBinding().tvResetPsd);
        AccountResetPwdActivity reset = SignInTest.start(shadowOf(login.requireActivity()).getNextStartedActivity(), AccountResetPwdActivity.class);
        // The reset page holds two fragments under fixed tags; the captcha step is looked up here
        // and the new-password step further down.
        CaptchaVerifyFragment verify = (CaptchaVerifyFragment) reset.getSupportFragmentManager().findFragmentByTag("ResetCaptchaVerifyFragment");
        verify.viewBinding.etAccount.setText("eve@example.com");
        tap(verify.viewBinding.tvCaptchaGet);
        // The captcha is sent in the background, so the test waits until the server has stored one
        // for this address before typing it.
        start.StandIn.waitFor(() -> server.captchaFor("eve@example.com") != null);
        verify.viewBinding.etCaptcha.setText(server.captchaFor("eve@example.com"));
        tap(verify.viewBinding.tvLogin);
        ResetPasswordFragment password = (ResetPasswordFragment) reset.getSupportFragmentManager().findFragmentByTag("ResetNewPwdFragment");
        // The password step stays hidden until the server accepts the captcha.
        start.StandIn.waitFor(() -> !password.isHidden());
        password.getViewBinding().etPassword.setText("newSecret3");
        tap(password.getViewBinding().tvSubmit);
        start.StandIn.waitFor(reset::isFinishing);

        // A new login page proves the new password works end to end, not just that the reset page
        // closed.
        AccountLoginPwdFragment again = emailPage();
        again.getViewBinding().etAccount.setText("eve@example.com");
        again.getViewBinding().etPassword.setText("newSecret3");
        tap(again.getViewBinding().tvLogin);
        start.StandIn.waitFor(SignInTest::signedIn);
    }

    @Test
    public void resetRefusesAnUnknownEmailAnEmptyAndAWrongCode() throws Exception {
        SignInTest.account("fay@example.com");
        AccountResetPwdActivity reset = Robolectric.buildActivity(AccountResetPwdActivity.class).setup().get();
        CaptchaVerifyFragment verify = (CaptchaVerifyFragment) reset.getSupportFragmentManager().findFragmentByTag("ResetCaptchaVerifyFragment");
        verify.viewBinding.etAccount.setText("nobody@example.com");
        tap(verify.viewBinding.tvCaptchaGet);
        // An address with no account is refused before any captcha is sent.
        waitForToast(text(R.string.account_email_unregister));

        verify.viewBinding.etAccount.setText("fay@example.com");
        tap(verify.viewBinding.tvCaptchaGet);
        // Tapping submit before typing the code must be refused by the app without a request,
        // which the plain equality check below relies on.
        waitForToast(text(R.string.account_bind_captcha_success)); // the app has the server's answer
        tap(verify.viewBinding.tvLogin);
        assertEquals(text(R.string.account_captcha_empty), toast());
        // Chooses a code that cannot match: if the server's code is "1111" the test types "2222",
        // otherwise "1111".
        verify.viewBinding.etCaptcha.setText(server.captchaFor("fay@example.com").equals("1111") ? "2222" : "1111");
        tap(verify.viewBinding.tvLogin);
        waitForToast("captcha error");
        // After a wrong code the password step must still be hidden.
        assertTrue(((ResetPasswordFragment) reset.getSupportFragmentManager().findFragmentByTag("ResetNewPwdFragment")).isHidden());
    }
}
