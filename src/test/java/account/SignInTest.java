package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Finger.tap;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dratalor.account.main.R;
import com.dratalor.accountui.ui.activity.AccountLoginActivity;
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity;
import com.melvovan.picwish.module.main.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.user.UserManager;
import com.pelnemex.common.business.api.AppConfig;
import standin.StandInServer;
import start.Finger;
import start.StandIn;

/** The sign-in entry, phone + SMS captcha sign-in, password sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Set once per class by standIn; tests read captchas from it.
     */
    static StandInServer server;

    @BeforeClass
    public static void standIn() {
        server = StandIn.server();
    }

    @Before
    public void signedOut() {
        // Clearing runs asynchronously, so the next line waits for the signed-out state instead of
        // assuming it.
        UserManager.Companion.getInstance().clearLoginInfo("test", false);
        StandIn.waitFor(() -> !signedIn());
    }

    /** Starts the app with a SIM from the USA (mcc310); MainActivity reads the region off the main thread. */
    static void startOverseas() {
        // Builds MainActivity only for its startup work; the activity itself is discarded.
        Robolectric.buildActivity(MainActivity.class).setup();
        // With the mcc310 qualifier the distribution must turn non-mainland; waiting here stops a
        // test from seeing the mainland flow.
        StandIn.waitFor(() -> !AppConfig.distribution().isMainland());
    }

    /** What the Mine tab's account header starts for a signed-out user. */
    static Intent openLogin() {
        // A fresh main screen is built so the Mine tab shows the header for the signed-out user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.openMine(main);
        Finger.tap(main.findViewById(com.melvovan.picwish.module.main.R.id.accountLayout));
        // On the mainland the page opens a second later, once the one-key SDK had time to prepare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(main).getNextStartedActivity();
    }

    static <T extends Activity> T start(Intent intent, Class<T> type) {
        // Fails early with a clear message when the intent targets another activity, before
        // building it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String toast() {
        // String.valueOf turns a null latest toast into the text "null", so callers can compare
        // and search without a null check.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static String text(int id) {
        // Reads the string from the app's resources so the tests follow the current locale's
        // wording.
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    /** Waits for a toast that shows [text]. */
    static void waitForToast(String text) {
        StandIn.waitFor(() -> toast().contains(text));
    }

    static <T extends Fragment> T shown(AccountLoginActivity login, Class<T> type) {
        // The login activity swaps fragments through its helper; the page under test must be the
        // current one and also visible.
        assertTrue(type.isInstance(login.fragmentHelper.currentFragment));
        assertFalse(login.fragmentHelper.currentFragment.isHidden());
        return type.cast(login.fragmentHelper.currentFragment);
    }

    static boolean signedIn() {
        // Polled by waits in both account test classes.
        return UserManager.Companion.getInstance().isLoggedIn();
    }

    @Test
    public void mainlandEntryOpensThePhoneHomeThenTheSmsPage() {
        AccountPhoneHomeActivity home = start(openLogin(), AccountPhoneHomeActivity.class);
        // The check box must be ticked before the phone button is tapped.
        tap(home.findViewById(R.id.iv_check_box));
        tap(home.findViewById(R.id.tv_login_phone));
        AccountLoginActivity login = start(shadowOf(home).getNextStartedActivity(), AccountLoginActivity.class);
        shown(login, LoginFragment.class);
    }

    @Test
    @Config(qualifiers = "mcc310")
    public void overseasEntryOpensTheEmailPage() {
        startOverseas();
        AccountLoginActivity login = start(openLogin(), AccountLoginActivity.class);
        shown(login, AccountLoginPwdFragment.class);
    }

    @Test
    public void phoneCaptchaSignInWithCountdown() {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        LoginFragment page = shown(login, LoginFragment.class);
        TextView get = page.viewBinding.tvCaptchaGet;
        page.viewBinding.etAccount.setText("13800138000");
        tap(get);
        // The captcha button stops being clickable once the countdown runs; the countdown starts
        // only after the request, hence the wait.
        StandIn.waitFor(() -> !get.isClickable());
        // The countdown label is digits followed by "s", such as "60s".
        assertTrue(get.getText().toString().matches("\\d+s"));
        // Reads the code the server generated for this number, as a user would from the SMS.
        page.viewBinding.etCaptcha.setText(server.captchaFor("13800138000"));
        tap(page.viewBinding.tvLogin);
        StandIn.waitFor(SignInTest::signedIn);
        assertEquals("13800138000", UserManager.Companion.getInstance().getVipInfo().getTelephone());
        assertTrue(login.isFinishing());
    }

    @Test
    public void phoneCaptchaRefusesEmptyFieldsAndAWrongCode() {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        LoginFragment page = shown(login, LoginFragment.class);
        tap(page.viewBinding.tvCaptchaGet);
        assertEquals(text(R.string.account_phone_empty), toast());
        page.viewBinding.etAccount.setText("13900139000");
        tap(page.viewBinding.tvLogin);
        assertEquals(text(R.string.account_captcha_empty), toast());

        tap(page.viewBinding.tvCaptchaGet);
        waitForToast(text(R.string.account_bind_captcha_success));
        // The code field takes focus after a captcha is sent, which Robolectric reports as visible
        // soft input.
        assertTrue("the keyboard opens for the code", shadowOf(login.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        String code = server.captchaFor("13900139000");
        // If the real code is "1111" the test types "2222", otherwise "1111", so the entered code
        // is always wrong.
        page.viewBinding.etCaptcha.setText(code.equals("1111") ? "2222" : "1111");
        tap(page.viewBinding.tvLogin);
        waitForToast("captcha error");
        assertEquals("message:captcha error", toast()); // the server's words alone, none of the request's headers
        assertFalse(signedIn());
        assertFalse(login.isFinishing());
    }

    /** Signs [email] up on the server with the password "secret12", leaving the app signed out. */
    static void account(String email) throws Exception {
        // The JSON is built by joining strings, so the address must not contain a quote; the HTTP
        // 200 check makes a failed signup stop the test here.
        assertEquals(200, StandIn.request("POST", "/base/passport/v2/signup", null, "{\"email\":\"" + email + "\",\"password\":\"secret12\"}").getResponseCode());
    }

    static PasswordLoginFragment passwordPage() {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        // The password page is reached from the SMS page's own switch link, as a user would.
        tap(shown(login, LoginFragment.class).viewBinding.layoutAccountReset.tvPsdLogin);
        return shown(login, PasswordLoginFragment.class);
    }

    static void submit(PasswordLoginFragment page, String account, String password) {
        page.viewBinding.etAccount.setText(account);
        page.viewBinding.etPassword.setText(password);
        tap(page.viewBinding.tvLogin);
    }

    @Test
    public void passwordSignIn() throws Exception {
        account("ann@example.com");
        PasswordLoginFragment page = passwordPage();
        submit(page, "ann@example.com", "secret12");
        StandIn.waitFor(SignInTest::signedIn);
        assertEquals("ann@example.com", UserManager.Companion.getInstance().getVipInfo().getEmail());
        assertTrue(page.requireActivity().isFinishing());
    }

    @Test
    public void passwordSignInRefusesEmptyFieldsAWrongPasswordAndAnUnknownPhone() throws Exception {
        account("bob@example.com");
        PasswordLoginFragment page = passwordPage();
        submit(page, "", "secret12");
        assertEquals(text(R.string.account_account_empty), toast());
        submit(page, "bob@example.com", "");
        assertEquals(text(R.string.account_password_empty), toast());
        submit(page, "bob@example.com", "wrong-one");
        waitForToast(text(R.string.account__password_invalid));
        // Forgets earlier toasts so the wait below can only be met by a toast shown after this
        // point.
        ShadowToast.reset();
        submit(page, "13700137000", "secret12");
        // A phone number with no account gets the same unregistered toast the email flow uses.
        waitForToast(text(R.string.account_email_unregister));
        assertFalse(signedIn());
    }
}
