package start;

import com.pelnemex.common.business.cache.CommonTestConfig;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.account.model.UserInfo;
import app.user.UserManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import standin.StandInServer;

/**
 * The one stand-in server of the test JVM (stubs/server), started on a free loopback port the
 * first time a test asks for it, and the app pointed at it through CommonTestConfig's URL prefix.
 * Call it from @BeforeClass, so the prefix is set before Robolectric creates the Application.
 */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer().start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty(CommonTestConfig.PROPERTY, server.url());
        return server;
    }

    /** Runs the main looper until [done] holds (10 s at most), then once more to idle. */
    public static void waitFor(BooleanSupplier done) {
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

    /**
     * Waits, as a user does for the home screen to load, until [main] has the day's offer: it then
     * waits on the chat tab for the next resume (vip.PromotionTest), where one that came later would
     * open over the tab a test goes to. (The VIP singleton's offer may be an earlier test's screen's.)
     */
    public static void homeLoaded(com.melvovan.picwish.module.main.ui.main.MainActivity main) {
        waitFor(() -> org.robolectric.util.ReflectionHelpers.<Boolean>getField(main, "promotionPending"));
    }

    /** Taps [main]'s Mine tab once the home screen has loaded. */
    public static void openMine(com.melvovan.picwish.module.main.ui.main.MainActivity main) {
        homeLoaded(main);
        Finger.tap(main.findViewById(com.melvovan.picwish.module.main.R.id.mineNav));
    }

    /** A request on the stand-in server as another device sends it: [json] as the body, [token] as the bearer; the caller reads the answer. */
    public static HttpURLConnection request(String method, String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    /** Signs [email] up on the stand-in server and hands the account to the app as the signed-in user. */
    public static UserInfo signIn(String email) throws IOException {
        HttpURLConnection c = request("POST", "/base/passport/v2/signup", null, "{\"email\":\"" + email + "\",\"password\":\"secret12\"}");
        JsonObject user;
        try (InputStream in = c.getInputStream()) {
            user = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
        UserInfo info = new Gson().fromJson("{\"api_token\":" + user.get("api_token") + ",\"user\":" + user + "}", UserInfo.class);
        UserManager.Companion.getInstance().updateUserInfo(info, () -> Unit.INSTANCE);
        waitFor(() -> UserManager.Companion.getInstance().isLoggedIn());
        return info;
    }
}
