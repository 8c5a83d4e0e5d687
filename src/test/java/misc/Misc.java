package misc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

import app.account.model.UserInfo;
import app.user.UserManager;
import start.StandIn;

/** What the tests of this area share: waiting on the app's background work, following a started activity, a signed-in user. */
final class Misc {
    private Misc() {
    }

    /** The activity [from] started last, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Signs a new account up on the stand-in server and hands it to the app as the signed-in user. */
    static UserInfo signIn(String email) throws Exception {
        signOut();
        return StandIn.signIn(email);
    }

    /**
     * Logs out as the app does (back to a new anonymous session), so that neither a user an earlier
     * test of the JVM left nor an anonymous sign-in still under way replaces the next user.
     */
    static void signOut() {
        UserManager users = UserManager.Companion.getInstance();
        String before = users.getToken();
        users.clearLoginInfo("test", true);
        StandIn.waitFor(() -> !users.isLoggedIn() && users.getToken() != null && !users.getToken().equals(before));
    }
}
