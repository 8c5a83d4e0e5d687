/*
 * Reads and writes string values in the vkeyid_settings preferences, encrypting them with
 * AuthUtils under the key from AuthUtils.getKey. Both methods lock on the class so a read and a
 * write cannot overlap. Any failure turns into a null result or a silent skip.
 */
package app.prefs;

import android.content.Context;

import bg.CommonUtils;

import common2.AuthUtils;

import java.util.HashMap;

public final class SecurePrefs {
    public static String getSecureString(Context context, String key) {
        String result;
        synchronized (SecurePrefs.class) {
            String result2;
            if (context == null || CommonUtils.isBlank("vkeyid_settings") || CommonUtils.isBlank(key)) {
                return null;
            }
            try {
                String value = context.getSharedPreferences("vkeyid_settings", Context.MODE_PRIVATE).getString(key, "");
                // A missing key reads as the empty default, so absent and blank values both return
                // null before any decryption.
                if (CommonUtils.isBlank(value)) {
                    return null;
                }
                String decode = AuthUtils.getKey();
                result2 = AuthUtils.decrypt(decode, value);
            }
            catch (Throwable th) {
                // Decryption or key errors also return null, so callers cannot tell a corrupt
                // value from an absent one.
                result2 = null;
            }
            result = result2;
        }
        return result;
    }

    public static void putSecureString(Context context, String key, String source) {
        synchronized (SecurePrefs.class) {
            if (CommonUtils.isBlank("vkeyid_settings") || CommonUtils.isBlank(key) || context == null) {
                return;
            }
            try {
                String decode = AuthUtils.getKey();
                String encodeValue = AuthUtils.encrypt(decode, source);
                HashMap<String, String> saveMap = new HashMap();
                saveMap.put(key, encodeValue);
                // Goes through SharedPrefsWriter, whose commit is synchronous, so the write
                // completes before the class lock is released.
                SharedPrefsWriter.saveStringMap(context, "vkeyid_settings", saveMap);
            }
            catch (Throwable th) {
            }
        }
    }
}
