/*
 * Stores an object as encrypted JSON in a file and reads it back as decrypted text, reads bounded
 * numeric system properties, starts threads, and forwards delimiter building and coroutine
 * failures to their libraries. writeObjectToFile and readObjectFromFile both cut the key to 16
 * characters before calling AesCipher, so the same key given to both lines up. getIntProperty
 * adjusts its bounds and delegates to getLongProperty. The methods share no mutable state.
 */
package app.utils;

import android.util.Log;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.cache.AesCipher;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import org.scilab.forge.jlatexmath.Box;
import org.scilab.forge.jlatexmath.DelimiterFactory;
import org.scilab.forge.jlatexmath.TeXEnvironment;

/**
 * Stateless helpers exposed statically, plus a shared INSTANCE.
 */
public final class LocalDataHelper {
    public static final LocalDataHelper INSTANCE = new LocalDataHelper();

    /**
     * Builds a delimiter box for symbol in the environment's style that covers at least minHeight.
     */
    public static Box createDelimiter(String symbol, TeXEnvironment env, float minHeight) {
        return DelimiterFactory.create(symbol, env, minHeight);
    }

    /**
     * Passes the failure to the handler found in context; without one, to the default handling.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }


    /**
     * Returns the decrypted text, not a parsed object, or null when the file is absent or anything
     * in the try fails, including a null key, a read error or a decrypt error.
     */
    public static String readObjectFromFile(String filePath, String key) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return null;
            }
            // Must match the truncation in writeObjectToFile, or the stored text will not decrypt
            // with the same key.
            if (key.length() > 16) {
                key = key.substring(0, 16);
            }
            InputStream input = new FileInputStream(file);
            ByteArrayOutputStream buffer;
            try {
                // available() is only a size hint; the buffer grows as needed and starts at no
                // less than 8192 bytes.
                buffer = new ByteArrayOutputStream(Math.max(8192, input.available()));
                byte[] data = new byte[8192];
                int nRead = input.read(data);
                // read returns -1 only at end of stream, so a read of zero bytes just loops again.
                while (nRead >= 0) {
                    buffer.write(data, 0, nRead);
                    nRead = input.read(data);
                }
            } finally {
                input.close();
            }
            byte[] byteArray = buffer.toByteArray();
            String content = new String(byteArray, Charsets.UTF_8);
            Log.d("LocalDataHelper", "readObjectFromFile safeData:" + content);
            return AesCipher.INSTANCE.decrypt(content, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A missing property, or one hidden by a SecurityException, returns defaultValue without
     * checking it against the range. A present value must parse as a decimal long and lie within
     * minValue..maxValue, or IllegalStateException is thrown.
     */
    public static final long getLongProperty(long defaultValue, long minValue, long maxValue, String key) {
        String value = null;
        try {
            value = System.getProperty(key);
        } catch (SecurityException e) {
        }
        if (value != null) {
            int length = value.length();
            Long parsed;
            parse:
            {
                invalid:
                {
                    // The empty string is invalid. A first character below '0' is accepted only as
                    // '+' or '-' followed by more characters, so "-" alone is invalid.
                    if (length != 0) {
                        char first = value.charAt(0);
                        int compared = Intrinsics.compare(first, 48);
                        // Positive values are bounded by -Long.MAX_VALUE and negative ones by
                        // Long.MIN_VALUE, so "-9223372036854775808" still fits.
                        long limit = -9223372036854775807L;
                        boolean negative;
                        int index;
                        if (compared < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            if (first == '-') {
                                limit = Long.MIN_VALUE;
                                negative = true;
                            } else {
                                if (first != '+') {
                                    break invalid;
                                }
                                negative = false;
                            }
                            index = 1;
                        } else {
                            negative = false;
                            index = 0;
                        }
                        // accumulated as a negative number to cover Long.MIN_VALUE
                        long accumulated = 0L;
                        // The first time accumulated drops below this starting bound, the bound
                        // becomes limit / 10 and is tested again; a drop below that bound ends the
                        // parse as overflow.
                        long limitBeforeMultiply = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                if (negative) {
                                    parsed = accumulated;
                                    break parse;
                                }
                                parsed = -accumulated;
                                break parse;
                            }
                            // Any non-digit gives -1 and makes the whole value invalid, so "12a"
                            // is rejected.
                            int digit = Character.digit((int) value.charAt(index), 10);
                            if (digit < 0) {
                                break;
                            }
                            if (accumulated < limitBeforeMultiply) {
                                if (limitBeforeMultiply != -256204778801521550L) {
                                    break;
                                }
                                limitBeforeMultiply = limit / 10;
                                if (accumulated < limitBeforeMultiply) {
                                    break;
                                }
                            }
                            long multiplied = accumulated * 10;
                            long digitValue = digit;
                            // Multiplication is checked before subtracting the digit, so the
                            // result stays at or above limit.
                            if (multiplied < limit + digitValue) {
                                break;
                            }
                            // For "-42": accumulated goes 0, -4, -42 and is returned as is. For
                            // "42" it reaches -42 and is negated to 42.
                            accumulated = multiplied - digitValue;
                            index++;
                        }
                    }
                }
                // Reached by every break out of the loop or out of the invalid block.
                parsed = null;
            }
            if (parsed == null) {
                throw new IllegalStateException("System property '" + key + "' has unrecognized value '" + value + "'");
            }
            defaultValue = parsed;
            // For example, with range 1..10 the value "0" throws here even though it parsed.
            if (!(minValue <= defaultValue && defaultValue <= maxValue)) {
                throw new IllegalStateException("System property '" + key + "' should be in range " + minValue + ".." + maxValue + ", but is '" + defaultValue + "'");
            }
        }
        return defaultValue;
    }

    /**
     * Bit 4 of mask forces minValue to 1 and bit 8 forces maxValue to Integer.MAX_VALUE, so a mask
     * of 12 accepts 1..Integer.MAX_VALUE.
     */
    public static int getIntProperty(String key, int defaultValue, int minValue, int maxValue, int mask) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        // The parsed long has already been checked against int bounds, so the cast cannot truncate
        // it.
        return (int) getLongProperty((long) defaultValue, (long) minValue, (long) maxValue, key);
    }
    /**
     * Starts a non-daemon thread at once that runs block, with no custom class loader or name.
     */
    public static void startThread(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        ThreadsKt.thread(true, false, null, null, -1, block);
    }

    public static void writeObjectToFile(Object obj, String filePath, String key) {
        try {
            if (key.length() > 16) {
                key = key.substring(0, 16);
            }
            // The object becomes JSON via Gson; readObjectFromFile hands back this JSON text after
            // decryption.
            String strObject = new Gson().toJson(obj);
            AesCipher aesCipher = AesCipher.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(strObject, "data");
            String encrypted = aesCipher.encrypt(strObject, key);
            byte[] bytes = encrypted.getBytes(Charsets.UTF_8);
            Log.d("LocalDataHelper", "writeObjectToFile safeData:" + encrypted + "}");
            File file = new File(filePath);
            // A path with no parent, such as "data.bin", writes nothing and raises no error.
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                // Opens without append, so an existing file is replaced.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    fileOutputStream.write(bytes);
                } finally {
                    fileOutputStream.close();
                }
            }
        } catch (Exception e) {
            // Failures are only printed; the caller cannot tell whether the write happened.
            e.printStackTrace();
        }
    }
}
