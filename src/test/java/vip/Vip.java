package vip;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvovan.picwish.module.vip.ui.NewVipActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import app.account.model.UserInfo;
import app.payment3.ProductManager;
import app.user.UserManager;
import kotlin.Unit;
import start.StandIn;

/** What the VIP tests share: waiting on the app's background work, the VIP page, a signed-in user. */
final class Vip {
    private Vip() {
    }

    /** Runs the main looper until [done] holds (10 s at most). */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The VIP page as the route opens it, once the server's goods have arrived. */
    static NewVipActivity open() {
        NewVipActivity page = Robolectric.buildActivity(NewVipActivity.class).setup().get();
        waitFor(() -> !ProductManager.INSTANCE.getPersonalGoods().isEmpty());
        return page;
    }

    /** The last dialog of [type] the activity shows, or null. */
    static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found = type.cast(f);
        return found;
    }

    /** Signs a new account up on the stand-in server and hands it to the app as the signed-in user. */
    static void signIn() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandIn.server().url() + "/base/passport/v2/signup").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"email\":\"vip" + System.nanoTime() + "@example.com\",\"password\":\"secret1\"}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject user;
        try (InputStream in = c.getInputStream()) {
            user = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
        UserInfo info = new Gson().fromJson("{\"api_token\":" + user.get("api_token") + ",\"user\":" + user + "}", UserInfo.class);
        UserManager.Companion.getInstance().updateUserInfo(info, () -> Unit.INSTANCE);
        waitFor(() -> UserManager.Companion.getInstance().isLoggedIn());
    }
}
