package start;

import com.pelnemex.common.business.cache.CommonTestConfig;

import java.io.IOException;
import java.io.UncheckedIOException;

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
}
