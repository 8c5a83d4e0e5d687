/*
 * Checks the account centre against accounts set up directly on the server. linkWechat adds a
 * WeChat link over the passport API with the user's token, so the centre learns of it only by
 * loading the bindings itself; the tests wait for the WeChat row's tag to become non-null as the
 * sign that this load has arrived. confirm taps a row, reads the ConfirmDialog it opens and
 * confirms it, which is how an unbind begins. Success or failure is then read from the row's tag,
 * toasts, a second dialog and the server's own list of bindings.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import account2.BaseUserInfo;
import app.account.dialog.ConfirmDialog;
import app.account.util.AccountUtils;

import com.dratalor.account.main.R;
import com.dratalor.account.main.databinding.WxaccountActivityAccountCenterBinding;
import com.dratalor.accountui.ui.activity.AccountCenterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.Finger;
import start.StandIn;

/** The account centre lists the primary account and the social links, and unbinds one (mainland build: phone, WeChat, DingTalk). */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterTest extends Account {
    /** Links a WeChat account to [user] on the server, as a bind from another device would. */
    static JsonObject linkWechat(BaseUserInfo user, String code) throws Exception {
        // Returns the envelope's data, whose oauth_id names the link for a later DELETE.
        return Account.call("PUT", "/users/" + user.getUserId() + "/oauth-bindings", user.getApiToken(), "{\"provider\":\"wechat\",\"code\":\"" + code + "\"}").getAsJsonObject("data");
    }

    static AccountCenterActivity open() {
        // setup() takes the activity through create, start and resume, as when a user opens it.
        return Robolectric.buildActivity(AccountCenterActivity.class).setup().get();
    }

    static String text(ConfirmDialog dialog) {
        // The message is read from the dialog's content view, so that tests can compare it with
        // string resources.
        return ((android.widget.TextView) dialog.requireView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** Clicks [row] and confirms the dialog it opens; returns that dialog's text. */
    static String confirm(AccountCenterActivity page, android.view.View row) {
        Finger.tap(row);
        // Account.dialog waits until the dialog has been added before it returns it.
        ConfirmDialog dialog = Account.dialog(page, ConfirmDialog.class);
        // The text is read before confirming, while the dialog is certain to be shown.
        String text = text(dialog);
        Finger.tap(dialog.requireView().findViewById(R.id.tv_confirm));
        return text;
    }

    @Test
    public void listsTheLinksAndUnbindsWechat() throws Exception {
        BaseUserInfo user = Account.signInByPhone("13700000001");
        linkWechat(user, "wx-code-1");
        AccountCenterActivity page = open();
        WxaccountActivityAccountCenterBinding v = page.getViewBinding();
        // The tag is set once a WeChat link is known; waiting for it keeps the hint checks below
        // from running before the bindings load.
        StandIn.waitFor(() -> v.rlWechat.getTag() != null);
        // The primary account row shows the phone in the form AccountUtils.maskPhone gives, not in
        // full.
        assertEquals(AccountUtils.maskPhone("13700000001"), v.tvAccountHint.getText().toString());
        assertEquals("wechat user", v.tvWechatHint.getText().toString());
        // DingTalk has no link, so its row shows the not-bound text.
        assertEquals(page.getString(R.string.account_center_notBind), v.tvDingtalkBindingState.getText().toString());

        confirm(page, v.rlWechat);
        // The tag clearing is the UI's sign that the unbind went through; the server's own list is
        // then checked to be empty as well.
        StandIn.waitFor(() -> v.rlWechat.getTag() == null);
        assertEquals(page.getString(R.string.account_center_removeBindingSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Account.call("GET", "/users/" + user.getUserId() + "/oauth-bindings", user.getApiToken(), null)
                .getAsJsonObject("data").getAsJsonArray("oauths").size());
    }

    @Test
    public void unbindOfAGoneLinkFailsAndNoPhoneAsksForOne() throws Exception {
        BaseUserInfo user = Account.signInByPhone("13700000002");
        JsonObject link = linkWechat(user, "wx-code-2");
        AccountCenterActivity page = open();
        WxaccountActivityAccountCenterBinding v = page.getViewBinding();
        StandIn.waitFor(() -> v.rlWechat.getTag() != null);
        // Unbound meanwhile on another device: the server answers 11051.
        Account.call("DELETE", "/users/" + user.getUserId() + "/oauth-bindings/" + link.get("oauth_id").getAsString(), user.getApiToken(), null);
        // The centre still shows the link, so the unbind request goes out, and the server refuses
        // it.
        confirm(page, v.rlWechat);
        // The refusal comes back as a second ConfirmDialog with the failure text, not as a toast.
        ConfirmDialog failed = Account.dialog(page, ConfirmDialog.class);
        assertEquals(page.getString(R.string.account_center_removeBindFail), text(failed));
        // dismissAllowingStateLoss closes it even if the activity has already saved its state.
        failed.dismissAllowingStateLoss();

        // An account without a phone is asked to bind one before linking WeChat.
        Account.signIn("nophone@example.com");
        // Signing the email user in has switched the session, so a new centre is opened for that
        // account.
        AccountCenterActivity other = open();
        // Waiting for the account row to read not-bound shows that the phone-less account has
        // loaded.
        StandIn.waitFor(() -> other.getViewBinding().tvAccountBindingState.getText().toString().equals(other.getString(R.string.account_center_notBind)));
        Finger.tap(other.getViewBinding().rlWechat);
        // On an account without a phone, tapping WeChat opens a dialog asking for a phone first.
        ConfirmDialog bindFirst = Account.dialog(other, ConfirmDialog.class);
        assertEquals(other.getString(R.string.account_center_toBindPhone), text(bindFirst));
        // No link was started: the row's tag stays null.
        assertNull(other.getViewBinding().rlWechat.getTag());
    }
}
