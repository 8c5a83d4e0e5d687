/*
 * Static helpers for text and character checks, Chinese mobile number and email validation,
 * capacity and stepped-progression arithmetic, UUIDs, dp-to-pixel conversion and the distribution
 * check. The only shared state is cachedRomName, which isRomType fills once by probing vendor
 * system properties through getSystemProperty, which in turn shells out to getprop.
 */
package app.prefs;


import android.content.Context;
import android.os.Build;
import android.text.TextUtils;








import com.pelnemex.common.StringUtil;
import com.pelnemex.common.business.api.AppConfig;




import app.config.AppFlags;

import kotlin.ranges.IntRange;


import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class DeviceUtils {
    public static final DeviceUtils INSTANCE = new DeviceUtils();
    public static String cachedRomName;

    /**
     * With ignoreCase false, only identical chars match. Otherwise chars count as equal if their
     * uppercase forms match or, for letters where uppercase alone is not enough, if the lowercase
     * forms of those uppercase forms match.
     */
    public static final boolean charsEqualIgnoreCase(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperA = Character.toUpperCase(a);
        char upperB = Character.toUpperCase(b);
        if (upperA == upperB) {
            return true;
        }
        return Character.toLowerCase(upperA) == Character.toLowerCase(upperB);
    }

    /**
     * Null gives false. The pattern allows an optional +86 or 86 prefix, then 1 and ten more
     * digits whose leading ones must fit the listed ranges. For example, 13812345678 matches as 1,
     * 3, 812, 345678. The pattern is recompiled on every call.
     */
    public static final boolean isMobileNumber(String value) {
        if (value == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("^(?:\\+?86)?1(?:3\\d{3}|5[^4\\D]\\d{2}|8\\d{3}|7(?:[0-35-9]\\d{2}|4(?:0\\d|1[0-2]|9\\d))|9[0-35-9]\\d{2}|6[2567]\\d{2}|4(?:(?:10|4[01])\\d{3}|[68]\\d{4}|[579]\\d{2}))\\d{6}$");
        return pattern.matcher(value).matches();
    }

    /** The names the login pages call isMobileNumber and isPhoneOrEmail by. */
    public static boolean isPhoneNumber(String value) { return isMobileNumber(value); }
    public static boolean isValidAccount(String value) { return isPhoneOrEmail(value); }

    public static final boolean isPhoneOrEmail(String value) {
        return isMobileNumber(value) || StringUtil.isEmail(value);
    }

    /**
     * Gives enough room for current entries at a 0.75 load factor. Negative input comes back
     * unchanged and 0 to 2 just gain one; for example, 12 gives 12/0.75+1 = 17. From 2^30 upward,
     * the result is Integer.MAX_VALUE.
     */
    public static final int growCapacity(int current) {
        if (current < 0) {
            return current;
        }
        if (current < 3) {
            return current + 1;
        }
        if (current < 1073741824) {
            return (int)((float)current / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static void printStackTraceToString(Throwable e) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            sw.toString();
        } catch (Throwable ignored) {
        }
    }

    /**
     * The result is 32 hex characters with no hyphens.
     */
    public static String generateUuid() {
        String str = UUID.randomUUID().toString();
        return str.replace("-", "");
    }

    // Detects the ROM vendor once and caches it
    public static boolean isRomType(String romType) {
        String str = cachedRomName;
        if (str != null) {
            return str.equals(romType);
        }
        // Properties are probed in this fixed order and the first non-empty one wins. Each probe
        // starts a getprop process, but only until the cache is filled.
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            cachedRomName = "MIUI";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
            cachedRomName = "EMUI";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
            cachedRomName = "OPPO";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
            cachedRomName = "VIVO";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.smartisan.version"))) {
            cachedRomName = "SMARTISAN";
        } else if (Build.DISPLAY.toUpperCase().contains("FLYME")) {
            cachedRomName = "FLYME";
        } else {
            // The fallback is the uppercased manufacturer, so romType must be given in upper case
            // to match.
            cachedRomName = Build.MANUFACTURER.toUpperCase();
        }
        return cachedRomName.equals(romType);
    }

    /**
     * Adding 0.5 before truncating rounds positive results half up. For example, 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }

    public static final void checkRadix(int radix) {
        int minChar = 2;
        int r = 36;
        // 检查 radix 是否在 2..36 之间
        if (minChar > radix || radix > r) {
            // IntRange prints as 2..36, so radix 40 yields the message "radix 40 was not in valid
            // range 2..36".
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(minChar, r));
        }
    }

    public static void logLine(String tag, String msg) {
        String msgStr = msg != null ? msg : "";
        String.format("[%s][%s]", tag, msgStr);
    }

    /**
     * When AppFlags.isEggControl is set, the isCN flag alone decides; otherwise the configured
     * distribution does.
     */
    public static boolean isMainlandDistribution() {
        return AppFlags.isEggControl ? AppFlags.isCN : AppConfig.distribution().isMainland();
    }


    /**
     * Returns the first line getprop prints for the key. An IOException gives null; any other
     * throwable is rethrown after the reader is closed. The finally block destroys the process on
     * every path.
     */
    public static String getSystemProperty(String key) {
        String value;
        BufferedReader reader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + key);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            value = reader.readLine();
            reader.close();
        } catch (IOException e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        } catch (Throwable th) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            throw th;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    // Last element of the progression from start towards end with the given step
    public static final int alignToStep(int start, int end, int step) {
        if (step > 0) {
            if (start >= end) {
                return end;
            }
            // Both ends are reduced to non-negative residues, so their difference mod step is how
            // far end lies past the last reachable element. For example, start 1, end 11, step 3
            // gives there 2, here 1, result 11 - 1 = 10 (sequence 1, 4, 7, 10).
            int there = end % step;
            if (there < 0) {
                there += step;
            }
            int here = start % step;
            if (here < 0) {
                here += step;
            }
            return end - ((there - here) % step < 0 ? ((there - here) % step) + step : (there - here) % step);
        }
        // By this point step is not positive, so only zero is rejected here and a negative step
        // falls through.
        if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        }
        if (start <= end) {
            return end;
        }
        // For a negative step, the magnitude is used as the modulus and the result is end plus the
        // offset. For example, start 10, end 0, step -3 gives here 1, here_step 0, result 0 + 1 =
        // 1 (sequence 10, 7, 4, 1).
        int there = -step;
        int here = start % there;
        if (here < 0) {
            here += there;
        }
        int here_step = end % there;
        if (here_step < 0) {
            here_step += there;
        }
        return end + ((here - here_step) % there < 0 ? ((here - here_step) % there) + there : (here - here_step) % there);
    }

    /**
     * Two nulls are equal; otherwise the comparison uses a's equals.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Also counts Unicode space separators such as the no-break space U+00A0, which isWhitespace
     * alone rejects.
     */
    public static final boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Copies the first entry in the map's iteration order into an immutable one-entry map. An
     * empty map makes next() throw NoSuchElementException.
     */
    public static final Map firstEntryAsMap(Map map) {
        Map.Entry first = (Map.Entry)map.entrySet().iterator().next();
        return Collections.singletonMap(first.getKey(), first.getValue());
    }
}
