/*
 * Holds one untyped payload whose meaning depends on an integer kind, and each method casts it to
 * the type that method needs. The int constructor builds a default payload for kinds 1, 6 and 7 (a
 * concurrent map, an array map, an empty atomic reference) and leaves it null for other kinds; the
 * i4_2 constructor stores its argument under kind 4. authorize needs the atomic reference,
 * getUtdid a Context, log a c4_2 and isLoggable an i4_2, while toString prints the map only for
 * kind 6. A caller must pair each method with an instance built around the matching payload.
 */
package app.support2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import a5.g_2;

import app.payment.d_2;
import app.payment.k_2;

import cc.a_2;

import com.ta.utdid2.device.UTDevice;

import app.utils.c3_2;
import app.utils.c4_2;
import app.utils.i4_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Multi-purpose holder; {@code kind} selects which payload type is used.
 */
public final class SdkHelper {

    /**
     * Fixed at construction; only the int-only constructor and toString branch on it, and the
     * other methods cast payload without checking it.
     */
    public final int kind;
    /**
     * Not final, so it can be replaced after construction; every method reads it through a cast,
     * so a payload of the wrong type fails with ClassCastException.
     */
    public       Object payload;

    public SdkHelper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public SdkHelper(i4_2 configurations) {
        this(4, configurations);
    }

    public SdkHelper(int kind) {
        this.kind = kind;
        // Kinds other than 1, 6 and 7 fall through with payload left null.
        switch (kind) {
            case 1: {
                this.payload = new ConcurrentHashMap<String, Object>();
                break;
            }
            case 6: {
                this.payload = new ArrayMap();
                break;
            }
            case 7: {
                // Starts empty; authorize treats any non-null value as an authorization already in
                // progress.
                this.payload = new AtomicReference<a_2>(null);
            }
        }
    }

    public static SdkHelper instance;

    /**
     * Creates a kind 0 instance, whose payload is null, on the first call and returns that same
     * instance on later calls.
     */
    public static SdkHelper getInstance() {
        SdkHelper sdkHelper = instance;
        if (sdkHelper == null) {
            sdkHelper = new SdkHelper(0);
            SdkHelper.instance = sdkHelper;
        }
        return sdkHelper;
    }

    public final boolean authorize(Activity activity, a_2 authHandler) {

        // Quick rejection that skips the handler's own check when a handler is already stored.
        if (((AtomicReference) this.payload).get() != null) {
            // Already in progress
            k_2.b();
            d_2.e("Authorize already in progress", null);
            return false;
        }

        // The handler's check runs before the slot is claimed; if it returns false, nothing is
        // stored.
        if (!authHandler.a(activity)) {
            return false;
        }

        boolean result = true;
        // compareAndSet stores the handler only if the slot is still null; if another handler got
        // there first, get() is non-null and the loop stops with false, otherwise it retries.
        while (!((AtomicReference) this.payload).compareAndSet(null, authHandler)) {
            if (((AtomicReference) this.payload).get() != null) {
                result = false;
                break;
            }
        }

        if (!result) {
            k_2.b();
            d_2.e("Failed to update authHandler, authorize already in progress.", null);
        }
        return result;
    }

    public final String getUtdid() {

        String result;
        try {
            // Any Throwable from the device id lookup is reported to c0.b_2 and replaced by a
            // fixed string, so this method does not throw.
            result = UTDevice.getUtdid((Context) this.payload);
        } catch (Throwable thr) {
            c0.b_2.e(thr);
            result = "getUtdidEx";
        }
        return result;
    }

    public final void log(
            int level,
            String message,
            List args,
            boolean primary,
            boolean secondary) {

        c3_2 logger;
        // Level is shifted down by one: level 1 hits case 0, level 2 case 1, level 4 case 3 and
        // level 5 case 4, while level 3 or any other value uses logger l.
        switch (level - 1) {
            case 1: {
                // primary wins over secondary; with neither set, logger h is used here and logger
                // k in the level 5 branch.
                if (primary) {
                    logger = ((c4_2) this.payload).a.b().g;
                } else if (!secondary) {
                    logger = ((c4_2) this.payload).a.b().h;
                } else {
                    logger = ((c4_2) this.payload).a.b().f;
                }
                break;
            }
            case 0: {
                logger = ((c4_2) this.payload).a.b().m;
                break;
            }
            case 3: {
                logger = ((c4_2) this.payload).a.b().n;
                break;
            }
            case 4: {
                if (primary) {
                    logger = ((c4_2) this.payload).a.b().j;
                } else if (!secondary) {
                    logger = ((c4_2) this.payload).a.b().k;
                } else {
                    logger = ((c4_2) this.payload).a.b().i;
                }
                break;
            }
            default: {
                logger = ((c4_2) this.payload).a.b().l;
                break;
            }
        }
        // The argument count picks the c3_2 overload: one or two arguments are placed around the
        // message, three follow it, and zero or more than three log the message alone and drop the
        // arguments.
        switch (args.size()) {
            case 1: {
                logger.b(args.get(0), message);
                break;
            }
            case 2: {
                logger.c(args.get(0), message, args.get(1));
                break;
            }
            case 3: {
                logger.d(message, args.get(0), args.get(1), args.get(2));
                break;
            }
            default: {
                logger.a(message);
            }
        }
    }

    /**
     * Checks the configured tag against the DEBUG log level.
     */
    public final boolean isLoggable() {
        // True only when field b of the i4_2 payload is empty and Android reports DEBUG as
        // loggable for the tag returned by b().s().
        return TextUtils.isEmpty(((i4_2) this.payload).b) && Log.isLoggable(
                ((i4_2) payload).b().s(),
                Log.DEBUG
        );
    }

    @Override
    public final String toString() {
        // Only kind 6 gets a custom string, with the ArrayMap payload printed inside the
        // HttpHeaders{mHeaders=...} wrapper.
        switch (kind) {
            case 6: {
                return g_2
                        .f("HttpHeaders{mHeaders=")
                        .append((Map) this.payload)
                        .append('}')
                        .toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
