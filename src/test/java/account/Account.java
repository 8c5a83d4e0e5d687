package account;

import account2.BaseUserInfo;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.login.event.LoginEvent;


import app.support.CommonUtils;
import app.user.UserManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.BeforeClass;

import start.StandIn;

/** Base of the account job tests (the stand-in server; no signed-in user left behind) and their helpers: calls on the stand-in server as another device would make them, and dialog lookups. */
public abstract class Account {
    @BeforeClass
    public static void standIn() {
        StandIn.server();
    }

    @After
    public void signedOut() {
        signOut();
    }

    /** Leaves no signed-in user behind for the next test, as a log-out does. */
    static void signOut() {
        UserManager.Companion.getInstance().clearLoginInfo("test", false);
        StandIn.waitFor(() -> !UserManager.Companion.getInstance().isLoggedIn());
    }

    /** A JSON call on the passport area of the stand-in server; returns the whole envelope. */
    static JsonObject call(String method, String path, String token, String json) throws IOException {
        HttpURLConnection c = StandIn.request(method, "/base/passport/v2" + path, token, json);
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Signs [email] up (password "secret12") and hands the account to the app as its login pages do on success. */
    static BaseUserInfo signIn(String email) throws IOException {
        JsonObject data = call("POST", "/signup", null, "{\"email\":\"" + email + "\",\"password\":\"secret12\"}").getAsJsonObject("data");
        return signIn(data);
    }

    static BaseUserInfo signIn(JsonObject data) {
        BaseUserInfo user = new Gson().fromJson(data, BaseUserInfo.class);
        CommonUtils.onLoginSuccess(new LoginEvent.AccountLoginResult(user, "email"));
        StandIn.waitFor(() -> UserManager.Companion.getInstance().isLoggedIn()
                && user.getApiToken().equals(UserManager.Companion.getInstance().getToken()));
        return user;
    }

    /** Signs a phone number in by SMS captcha, as a user who has no email yet. */
    static BaseUserInfo signInByPhone(String phone) throws IOException {
        call("POST", "/credentials", null, "{\"telephone\":\"" + phone + "\",\"country_code\":\"CN\",\"scene\":\"login\"}");
        String captcha = StandIn.server().captchaFor(phone);
        return signIn(call("POST", "/login/mobile", null, "{\"telephone\":\"" + phone + "\",\"country_code\":\"CN\",\"captcha\":\"" + captcha + "\"}").getAsJsonObject("data"));
    }

    /** Whether the server signs [email] in with [password]. */
    static boolean passwordWorks(String email, String password) throws IOException {
        return call("POST", "/login/postbox", null, "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").get("status").getAsInt() == 200;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        StandIn.waitFor(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }
}
