/*
 * Follows the app's token through the start, a log-out, and a token the server has dropped. The
 * terms dialog on the welcome page must be agreed before the app gets a token of its own;
 * isLoggedIn then tells a signed-in user from an anonymous one. Each path ends by waiting until
 * isLoggedIn is false while a token is still held, which is the anonymous session the app returns
 * to.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import account2.BaseUserInfo;
import app.user.UserManager;

import com.melvovan.picwish.module.main.R;
import com.melvovan.picwish.module.main.ui.setting.SettingActivity;
import com.melvovan.picwish.module.main.ui.splash.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dialogs.QuitAppDialog;
import start.Finger;
import start.StandIn;
import ui.terms.TermsDialog;

/** The anonymous session at start, log out from the settings, and a 401 that ends the session. */
@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest extends Account {
    static final UserManager users = UserManager.Companion.getInstance();

    @Test
    public void startIsAnonymousAndLogOutReturnsToIt() throws Exception {
        // The token held before the start, possibly null, so that the wait below can tell a new
        // one apart.
        String before = users.getToken();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs a second of delayed main-thread work, so the welcome page can show its terms
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Finger.tap(Account.dialog(welcome, TermsDialog.class).requireDialog().findViewById(R.id.agreeBtn));
        StandIn.waitFor(() -> users.getToken() != null && !users.getToken().equals(before));
        // Agreeing brings a new token, yet no user is signed in.
        assertFalse("the start holds an anonymous session", users.isLoggedIn());

        Account.signIn("quit@example.com");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View quit = settings.findViewById(R.id.quitBtn);
        // Log-out is offered to the signed-in user.
        assertEquals(View.VISIBLE, quit.getVisibility());
        Finger.tap(quit);
        Finger.tap(Account.dialog(settings, QuitAppDialog.class).requireDialog().findViewById(R.id.confirmBtn));
        StandIn.waitFor(() -> !users.isLoggedIn() && users.getToken() != null);
        assertTrue(settings.isFinishing());
        // The new anonymous token is also on the user info.
        assertNotNull("a new anonymous session", users.getUserInfo().getApiToken());
    }

    @Test
    public void expiredTokenEndsTheSession() throws Exception {
        BaseUserInfo user = Account.signIn("expired@example.com");
        // The same account signs in on another device: the server drops this device's token.
        Account.call("POST", "/login/postbox", null, "{\"email\":\"expired@example.com\",\"password\":\"secret12\"}");
        // Fetching the user info with the dropped token is refused by the server, and the app
        // answers by ending the session.
        users.requestUserInfo();
        StandIn.waitFor(() -> !users.isLoggedIn() && users.getToken() != null);
        // The app ends up holding a different token from the signed-in one.
        assertNotEquals(user.getApiToken(), users.getToken());
    }
}
