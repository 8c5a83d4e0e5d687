package app.oaid;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Holds the device's OAID (the advertising id of Android devices in China) once one is known. This
 * build carries no OAID provider SDK, so nothing can report one: oaid stays null and awaitOaid
 * answers at once with what is known rather than waiting for a report that cannot come.
 */
public final class OaidHelper {
    public static volatile String oaid;

    private OaidHelper() {
    }

    public static String awaitOaid(Context context, long timeout, TimeUnit unit) {
        return oaid;
    }
}
