package app.utils;

import android.util.Log;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import app.cache.AesCipher;
import app.utils.q2_2;
import app.utils.s2_2;
import u6.u9_2;

/**
 * Stateless helpers exposed statically, plus a shared INSTANCE used through the q2_2 interface.
 */
public final class LocalDataHelper implements q2_2 {
    public static final LocalDataHelper INSTANCE = new LocalDataHelper();
    public static final li.q_2 NULL_MARKER = new li.q_2("NULL");

    /**
     * Builds a node for str at paint's typeface that covers at least f. It first steps through
     * larger variants while font.q allows. Failing that, it assembles pattern pieces around a
     * repeated middle piece. With no pattern it falls back to the largest single node.
     */
    public static aj.i_2 wrapText(String str, aj.y2_2 paint, float f) {
        aj.l_2 node;
        aj.z2_2 source = paint.d;
        int typefaceAtts = paint.c;
        aj.t_2 font = (aj.t_2) source;
        aj.l_2 line = font.e(typefaceAtts, str);
        float total = line.c.b + line.c.c;
        while (total < f && font.q(line)) {
            line = font.k(line, typefaceAtts);
            total = line.c.b + line.c.c;
        }
        if (total >= f) {
            return new aj.n_2(line);
        }
        aj.e0_2 hyph = aj.t_2.k[line.d];
        char requestedChar = line.a;
        int[][] patterns = hyph.i;
        HashMap<Character, Character> charMap = hyph.j;
        // When charMap is set, the character is translated through it before indexing, so the
        // character must be a key in that map.
        if (((charMap == null ? patterns[requestedChar] : patterns[charMap.get(Character.valueOf(requestedChar)).charValue()]) != null ? 1 : 0) != 0) {
            aj.m3_2 result = new aj.m3_2();
            fj.d_2 style = line.b;
            int typefaceAtts2 = line.d;
            float factor = aj.t_2.m(typefaceAtts);
            aj.e0_2 importantHyph = aj.t_2.k[typefaceAtts2];
            char requestedChar2 = line.a;
            HashMap<Character, Character> charMap2 = importantHyph.j;
            int[] pattern = charMap2 == null ? importantHyph.i[requestedChar2] : importantHyph.i[charMap2.get(requestedChar2).charValue()];
            // The pattern needs at least four entries; -1 marks an absent piece, which becomes a
            // null slot.
            aj.l_2[] importantNodes = new aj.l_2[pattern.length];
            for (int i = 0; i < pattern.length; i++) {
                int codePoint = pattern[i];
                if (codePoint == -1) {
                    node = null;
                } else {
                    char c2 = (char) codePoint;
                    aj.e0_2 charFont = aj.t_2.k[typefaceAtts2];
                    HashMap<Character, Character> charMap3 = charFont.j;
                    float[] metricsValues = charMap3 == null ? charFont.g[c2] : charFont.g[charMap3.get(c2).charValue()];
                    HashMap map = aj.a3_2.e;
                    aj.f1_2 metrics = new aj.f1_2(metricsValues[0], metricsValues[1], metricsValues[2], metricsValues[3], factor * 1.0f, factor);
                    node = new aj.l_2(c2, style, typefaceAtts2, metrics);
                }
                importantNodes[i] = node;
            }
            aj.l_2 important1 = importantNodes[0];
            aj.l_2 ihyph = importantNodes[1];
            aj.l_2 important2 = importantNodes[2];
            aj.l_2 rhyph = importantNodes[3];
            if (important1 != null) {
                result.b(new aj.n_2(important1));
            }
            if (ihyph != null) {
                result.b(new aj.n_2(ihyph));
            }
            if (rhyph != null) {
                result.b(new aj.n_2(rhyph));
            }
            // One node object is built here and passed on every pass of the loop.
            aj.n_2 repeated = new aj.n_2(important2);
            // Keep inserting the repeated part until the requested size is reached
            while (result.e + result.f <= f) {
                // With pieces 0 and 3 present, the repeat goes after the first piece, and again
                // before the last when piece 1 is present. With only piece 3 it is prepended;
                // otherwise it is appended.
                if (important1 != null && rhyph != null) {
                    result.a(1, repeated);
                    if (ihyph != null) {
                        result.a(result.i.size() - 1, repeated);
                    }
                } else if (rhyph != null) {
                    result.a(0, repeated);
                } else {
                    result.b(repeated);
                }
            }
            return result;
        }
        return new aj.n_2(line);
    }

    /**
     * Passes the failure to the handler found in context. Without one, or if the handler throws,
     * the failure goes to gi.w_2.a.
     */
    public static final void handleCoroutineException(qh.f_2 context, Throwable exception) {
        try {
            gi.v_2 handler = context.get(gi.v_2.a_2.a);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable th) {
            // A handler that rethrows the same exception has it passed on unwrapped. Any other
            // failure is wrapped, and the original is given to yh.z_2.q.
            if (exception != th) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", th);
                yh.z_2.q(wrapped, exception);
                exception = wrapped;
            }
            gi.w_2.a(context, exception);
            return;
        }
        gi.w_2.a(context, exception);
    }


    /**
     * Returns the decrypted file text, or null when the file is missing or any step throws,
     * decryption included.
     */
    public static String readObjectFromFile(String filePath, String key) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return null;
            }
            // Only the first 16 key characters are used, the same cut writeObjectToFile makes, so
            // both sides agree.
            if (key.length() > 16) {
                key = key.substring(0, 16);
                yh.j_2.d(key, "this as java.lang.String…ing(startIndex, endIndex)");
            }
            InputStream input = new FileInputStream(file);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, input.available()));
            byte[] data = new byte[8192];
            int nRead = input.read(data);
            while (nRead >= 0) {
                buffer.write(data, 0, nRead);
                nRead = input.read(data);
            }
            input.close();
            byte[] byteArray = buffer.toByteArray();
            yh.j_2.d(byteArray, "buffer.toByteArray()");
            // Decoded with the same charset writeObjectToFile encodes with.
            String content = new String(byteArray, fi.a_2.b);
            Log.d("LocalDataHelper", "readObjectFromFile safeData:" + content);
            return AesCipher.INSTANCE.decrypt(content, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the index of the first entry in f, searching only e.length entries, that is at least
     * pos + 1. Example: f = [3, 7, 10]; pos 0..2 gives 0, pos 3..6 gives 1.
     */
    public static final int findSegmentIndex(oi.y_2 segmentedByteString, int pos) {
        yh.j_2.e(segmentedByteString, "$this$segment");
        int[] values = segmentedByteString.f;
        int target = pos + 1;
        int low = 0;
        int high = segmentedByteString.e.length - 1;
        yh.j_2.e(values, "$this$binarySearch");
        int found;
        while (true) {
            if (low <= high) {
                int mid = (low + high) >>> 1;
                int it = values[mid];
                if (it < target) {
                    low = mid + 1;
                } else if (it > target) {
                    high = mid - 1;
                } else {
                    found = mid;
                    break;
                }
            } else {
                found = -low - 1;
                break;
            }
        }
        // found = -low - 1 when absent, so ~found recovers low, the insertion point.
        return found < 0 ? ~found : found;
    }

    // Reads a base-10 long system property; an unset property yields the default unchecked.
    public static final long getLongProperty(long defaultValue, long minValue, long maxValue, String key) {
        // read for its static initialization
        int propsMarker = li.r_2.a;
        String value = null;
        try {
            // A SecurityException is treated like an unset property.
            value = System.getProperty(key);
        } catch (SecurityException e) {
        }
        if (value != null) {
            c0.b_2.h(10);
            int length = value.length();
            Long parsed;
            parse:
            {
                invalid:
                {
                    // An empty value, a lone sign, or any first char below '0' other than '+' or
                    // '-' is invalid.
                    if (length != 0) {
                        char first = value.charAt(0);
                        int compared = yh.j_2.g(first, 48);
                        // Positive values are bounded by -Long.MAX_VALUE and negative ones by
                        // Long.MIN_VALUE, since digits are accumulated as negatives.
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
                        // Coarse first bound. Once accumulated drops below it, it is replaced by
                        // limit / 10 and checked once more.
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
                            // Character.digit also accepts non-ASCII decimal digits; any non-digit
                            // makes the value invalid.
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
                            // True when adding this digit would pass limit. Example:
                            // "9223372036854775808" is rejected, while "-9223372036854775808" is
                            // accepted.
                            if (multiplied < limit + digitValue) {
                                break;
                            }
                            accumulated = multiplied - digitValue;
                            index++;
                        }
                    }
                }
                parsed = null;
            }
            if (parsed == null) {
                // A malformed value throws instead of falling back to the default.
                throw new IllegalStateException("System property '" + key + "' has unrecognized value '" + value + "'");
            }
            defaultValue = parsed;
            if (!(minValue <= defaultValue && defaultValue <= maxValue)) {
                throw new IllegalStateException("System property '" + key + "' should be in range " + minValue + ".." + maxValue + ", but is '" + defaultValue + "'");
            }
        }
        return defaultValue;
    }

    public static int getIntProperty(String key, int defaultValue, int minValue, int maxValue, int mask) {
        // Bit 4 forces min to 1 and bit 8 forces max to Integer.MAX_VALUE, replacing the passed
        // bounds; other bits are ignored.
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        // The range check keeps a set value within int bounds, and the default is already an int,
        // so the cast never truncates.
        return (int) getLongProperty((long) defaultValue, (long) minValue, (long) maxValue, key);
    }
    public static void startThread(xh.a_2 block) {
        yh.j_2.e(block, "block");
        new ph.a_2(block).start();
    }

    /**
     * Stores obj as Gson JSON, encrypted with the first 16 key characters. Failures are only
     * printed, so callers cannot detect them.
     */
    public static void writeObjectToFile(Object obj, String filePath, String key) {
        try {
            if (key.length() > 16) {
                key = key.substring(0, 16);
                yh.j_2.d(key, "this as java.lang.String…ing(startIndex, endIndex)");
            }
            String strObject = new Gson().toJson(obj);
            AesCipher aesCipher = AesCipher.INSTANCE;
            yh.j_2.d(strObject, "data");
            String encrypted = aesCipher.encrypt(strObject, key);
            byte[] bytes = encrypted.getBytes(fi.a_2.b);
            yh.j_2.d(bytes, "this as java.lang.String).getBytes(charset)");
            Log.d("LocalDataHelper", "writeObjectToFile safeData:" + encrypted + "}");
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            // A path without a parent directory writes nothing.
            if (parentFile != null) {
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                // Replaces any existing file contents.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(bytes);
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object zza() {
        List list = s2_2.a;
        return u9_2.b.zza().zza();
    }
}
