/*
 * Deletes the account from the settings page and checks both the app session and the server.
 * confirm walks from SettingActivity to DeleteAccountActivity and up to the UnregisterDialog's
 * confirm; password then answers the PasswordDialog that follows. deleted recognises a removed
 * account by the status the server returns for a password login with that email. One test tries a
 * wrong password and then the right one; the other signs in with a cached user whose has_password
 * flag is cleared, so the password prompt comes from the server's answer alone.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.user.UserManager;

import com.google.gson.JsonObject;
import com.melvovan.picwish.module.login.R;
import com.melvovan.picwish.module.login.ui.DeleteAccountActivity;
import com.melvovan.picwish.module.main.ui.setting.SettingActivity;

import login.dialog.PasswordDialog;
import login.dialog.UnregisterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Finger;
import start.StandIn;

/** Delete the account from the settings: warning, confirmation, and the password when the server asks for it. */
@RunWith(RobolectricTestRunner.class)
public class AccountDeleteTest extends Account {
    static final UserManager users = UserManager.Companion.getInstance();

    /** Opens the delete page from the settings, ticks "I have read" and confirms in UnregisterDialog. */
    static DeleteAccountActivity confirm() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The row id comes from the main module's R, while the delete page's views use the login
        // module's R imported above.
        Finger.tap(settings.findViewById(com.melvovan.picwish.module.main.R.id.unregisterRl));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Checks that the settings row starts the delete page, then builds the page from that same
        // intent.
        assertEquals(DeleteAccountActivity.class.getName(), intent.getComponent().getClassName());
        DeleteAccountActivity page = Robolectric.buildActivity(DeleteAccountActivity.class, intent).setup().get();
        View confirm = page.findViewById(R.id.confirmBtn);
        // Confirm stays disabled until the read layout is tapped; both states are asserted.
        assertFalse("confirm waits for the tick", confirm.isEnabled());
        Finger.tap(page.findViewById(R.id.readLayout));
        assertTrue(confirm.isEnabled());
        Finger.tap(confirm);
        // The final confirm sits in the UnregisterDialog's Dialog, so it is found through
        // requireDialog rather than through the fragment's view.
        Finger.tap(Account.dialog(page, UnregisterDialog.class).requireDialog().findViewById(R.id.confirmBtn));
        return page;
    }

    static Dialog password(DeleteAccountActivity page, String password) {
        // The dialog is looked up on each call, so a second call after a wrong password gets the
        // dialog that is still shown.
        Dialog dialog = Account.dialog(page, PasswordDialog.class).requireDialog();
        ((EditText) dialog.findViewById(R.id.password_edit)).setText(password);
        Finger.tap(dialog.findViewById(R.id.confirmBtn));
        return dialog;
    }

    static boolean deleted(String email) throws Exception {
        // Status 11000 from a password login counts as the account being gone; any other status,
        // 200 included, counts as not deleted.
        return Account.call("POST", "/login/postbox", null, "{\"email\":\"" + email + "\",\"password\":\"secret12\"}").get("status").getAsInt() == 11000;
    }

    @Test
    public void passwordAccountIsDeletedAfterItsPassword() throws Exception {
        Account.signIn("delete@example.com");
        DeleteAccountActivity page = confirm();
        Dialog dialog = password(page, "wrong-one");
        // A wrong password shows the error text in the dialog, and the user stays signed in.
        StandIn.waitFor(() -> dialog.findViewById(R.id.password_error_tv).getVisibility() == View.VISIBLE);
        assertTrue(users.isLoggedIn());

        password(page, "secret12");
        // After deletion the app is signed out but still holds a token, as after a log-out.
        StandIn.waitFor(() -> !users.isLoggedIn() && users.getToken() != null);
        assertTrue(page.isFinishing());
        assertTrue("the server no longer knows the account", deleted("delete@example.com"));
    }

    @Test
    public void serverAsksForThePasswordTheAppDidNotKnowOf() throws Exception {
        // The cached user predates the password (set since on another device): the server answers -228.
        JsonObject data = Account.call("POST", "/signup", null, "{\"email\":\"later@example.com\",\"password\":\"secret12\"}").getAsJsonObject("data");
        // has_password 0 makes the app's cached user claim no password, though the server has one.
        data.addProperty("has_password", 0);
        Account.signIn(data);
        DeleteAccountActivity page = confirm();
        // The password dialog still appears after the server's answer, and answering it completes
        // the deletion.
        password(page, "secret12");
        StandIn.waitFor(() -> !users.isLoggedIn());
        assertTrue(deleted("later@example.com"));
    }
}
