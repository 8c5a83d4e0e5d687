/*
 * Drives the phone-binding form through the app's own screens and checks the result both in the UI
 * and on the server. The open helpers start AccountBinderActivity, either from the intent the app
 * itself fires or from one built for a signed-in user, and return its BindPhoneFragment; submit
 * then fills in and confirms that form. Each test first signs a user in through the Account base
 * class, so the binder gets that user's id and token, and the server's captchaFor supplies the
 * code it sent. A bind counts as done when the activity finishes and a GET on the user returns the
 * new number.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import account2.BaseUserInfo;
import api.SceneApi;
import app.account.dialog.ConfirmDialog;
import app.user.UserManager;

import com.dratalor.account.main.databinding.WxaccountFragmentBindPhoneBinding;

import com.dratalor.account.main.R;
import com.dratalor.accountui.ui.activity.AccountBinderActivity;
import com.dratalor.accountui.ui.activity.AccountCenterActivity;
import com.dratalor.accountui.ui.activity.AccountSafetyVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.Finger;
import start.StandIn;

/** Bind a phone (SMS captcha) to an account that has none, or change it after the safety check, on AccountBinderActivity's BindPhoneFragment (mainland build). */
@RunWith(RobolectricTestRunner.class)
public class AccountBindTest extends Account {
    /**
     * AccountBinderActivity's own start helper builds the launch intent with the bind scene, and
     * the intent is then taken from the application shadow, so the page opens with the extras the
     * app itself puts on it.
     */
    static BindPhoneFragment open(BaseUserInfo user) {
        AccountBinderActivity.Companion.start(RuntimeEnvironment.getApplication(), user.getUserId(), user.getApiToken(), SceneApi.Scene.SCENE_BIND, false, false);
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static BindPhoneFragment open(Intent intent) {
        AccountBinderActivity page = Robolectric.buildActivity(AccountBinderActivity.class, intent).setup().get();
        // Idling the main looper runs posted work, such as adding the form fragment, before the
        // lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        // The search also walks child fragment managers, so the form is found even inside a host
        // fragment; it returns null if there is no form.
        return Account.find(page.getSupportFragmentManager(), BindPhoneFragment.class);
    }

    /** Types the phone, asks for its code, ticks the terms and confirms with [captcha] (null: the code the server sent). */
    static void submit(BindPhoneFragment form, String phone, String captcha) {
        WxaccountFragmentBindPhoneBinding v = form.getViewBinding();
        v.etPhone.setText(phone);
        Finger.tap(v.tvCaptchaGet);
        StandIn.waitFor(() -> !v.tvCaptchaGet.isClickable()); // the countdown runs: the code went out
        // A null captcha means asking the server for the code it issued to this phone; a fixed
        // value such as "000000" is used to test a refusal.
        v.etCaptcha.setText(captcha != null ? captcha : StandIn.server().captchaFor(phone));
        // The box toggles, so it is tapped only while unselected; tapping a ticked box would clear
        // it.
        if (!v.ivCheckBox.isSelected()) Finger.tap(v.ivCheckBox);
        Finger.tap(v.tvConfirm);
    }

    @Test
    public void emailAccountBindsAPhone() throws Exception {
        // A fresh email sign-up has no phone yet, which makes this a first bind.
        BindPhoneFragment form = open(Account.signIn("phonebind@example.com"));
        submit(form, "13800000007", null);
        // The activity finishing is the app's sign that the bind succeeded; the lookup below uses
        // the app's current token, so it also checks that the session outlived the bind.
        StandIn.waitFor(() -> form.requireActivity().isFinishing());
        assertEquals("the server holds the phone, and the app's session goes on", "13800000007", Account.call("GET", "/users/" + form.getUserId(), UserManager.Companion.getInstance().getToken(), null)
                .getAsJsonObject("data").get("telephone").getAsString());
    }

    @Test
    public void phoneIsChangedAfterTheSafetyCheck() throws Exception {
        // Signing in by phone gives the account a number, so the account row leads to the safety
        // check and then to a change.
        BaseUserInfo user = Account.signInByPhone("13800000010");
        AccountCenterActivity centre = Robolectric.buildActivity(AccountCenterActivity.class).setup().get();
        Finger.tap(centre.getViewBinding().rlAccount);
        // Confirming the dialog starts the safety check for a result; its intent is kept so that
        // the result can be fed back below.
        Finger.tap(Account.dialog(centre, ConfirmDialog.class).requireView().findViewById(R.id.tv_confirm));
        Intent check = shadowOf(centre).getNextStartedActivityForResult().intent;
        AccountSafetyVerifyActivity verify = AccountVerifyTest.sendCode(check);
        AccountVerifyTest.verify(verify, StandIn.server().captchaFor("13800000010"));
        StandIn.waitFor(verify::isFinishing);
        // Activities built separately by Robolectric are not linked, so the verify page's result
        // code and intent are handed to the centre by hand, which then starts the binder.
        shadowOf(centre).receiveResult(check, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());

        Intent rebind = shadowOf(centre).getNextStartedActivity();
        // The centre must pass on the rebind scene, not the bind scene that a first phone gets.
        assertEquals(SceneApi.Scene.SCENE_REBIND, rebind.getSerializableExtra("extra_scene"));
        BindPhoneFragment form = open(rebind);
        submit(form, "13800000011", null);
        StandIn.waitFor(() -> form.requireActivity().isFinishing());
        assertEquals("13800000011", Account.call("GET", "/users/" + user.getUserId(), UserManager.Companion.getInstance().getToken(), null)
                .getAsJsonObject("data").get("telephone").getAsString());
    }

    @Test
    public void emptyWrongOrTakenPhoneIsRefused() throws Exception {
        // Binds 13800000008 to a first user, so it is already taken when the email user signed in
        // next asks for a code for it.
        Account.signInByPhone("13800000008");
        BindPhoneFragment form = open(Account.signIn("phonetaken@example.com"));
        Finger.tap(form.getViewBinding().tvCaptchaGet);
        // The empty field is refused at once, so the toast is checked without a wait.
        assertEquals(form.getString(R.string.account_phone_empty), ShadowToast.getTextOfLatestToast());

        // A phone bound to another user gets no code: the server refuses it (11020) and the app shows why.
        form.getViewBinding().etPhone.setText("13800000008");
        Finger.tap(form.getViewBinding().tvCaptchaGet);
        StandIn.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("bound to another user"));

        // A free number with a wrong code: the code request goes through, since submit waits for
        // the countdown, but the confirm is refused and the page stays open.
        submit(form, "13800000009", "000000");
        StandIn.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("captcha error"));
        assertFalse(form.requireActivity().isFinishing());
    }
}
