/*
 * Reads and writes typed values in the one SharedPreferences file opened by SharedPrefsManager,
 * catching exceptions so callers get a no-op or a default instead. Each writer fetches the shared
 * manager, puts one value on its shared editor and hands that editor to EditorApplier.
 * EditorApplier applies through a reflectively found apply method or falls back to commit. Readers
 * return the caller's default, or false for booleans, when the context is null or the read fails.
 * All writers use the same editor object.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper;

import config.AppConstants;

import java.lang.reflect.Method;

public final class PreferenceUtils {

    public static void putInt(Context ctx, String key, int value){
        // A null context makes the write a silent no-op; all four writers have this guard.
        if(ctx == null){
            return;
        }
        try{
            SharedPrefsManager manager = SharedPrefsManager.getInstance(ctx);
            // putInt returns the shared editor, so applyEditor applies this change together with
            // anything else already staged on that editor.
            EditorApplier.applyEditor(manager.editor.putInt(key, value));
        }
        catch(Exception e){
            int errorCode = AppConstants.errorCode;
        }
    }

    public static void putLong(Context ctx, String key, long value){
        if(ctx == null){
            return;
        }
        try{
            SharedPrefsManager manager = SharedPrefsManager.getInstance(ctx);
            EditorApplier.applyEditor(manager.editor.putLong(key, value));
        }
        catch(Exception e){
            int errorCode = AppConstants.errorCode;
        }
    }

    public static void putString(Context ctx, String key, String value){
        if(ctx == null){
            return;
        }
        try{
            SharedPrefsManager manager = SharedPrefsManager.getInstance(ctx);
            EditorApplier.applyEditor(manager.editor.putString(key, value));
        }
        catch(Exception e){
            e.printStackTrace();
            int errorCode = AppConstants.errorCode;
        }
    }

    public static void putBoolean(Context ctx, String key, boolean value){
        if(ctx == null){
            return;
        }
        try{
            SharedPrefsManager manager = SharedPrefsManager.getInstance(ctx);
            EditorApplier.applyEditor(manager.editor.putBoolean(key, value));
        }
        catch(Exception e){
            int errorCode = AppConstants.errorCode;
        }
    }

    public static int getInt(Context ctx, String key, int defaultValue){
        if(ctx == null){
            // Readers return the default on a null context, a missing key or any exception, so a
            // stored value equal to the default looks the same as an absent one.
            return defaultValue;
        }
        try{
            SharedPrefsManager manager = SharedPrefsManager.getInstance(ctx);
            return manager.prefs.getInt(key, defaultValue);
        }
        catch(Exception e){
            e.printStackTrace();
            int errorCode = AppConstants.errorCode;
            return defaultValue;
        }
    }

    public static long getLong(Context ctx, String key, long defaultValue){
        if(ctx == null){
            return defaultValue;
        }
        try{
            SharedPrefsManager manager = SharedPrefsManager.getInstance(ctx);
            return manager.prefs.getLong(key, defaultValue);
        }
        catch(Exception e){
            e.printStackTrace();
            int errorCode = AppConstants.errorCode;
            return defaultValue;
        }
    }

    public static String getString(Context ctx, String key, String defaultValue){
        if(ctx == null){
            return defaultValue;
        }
        try{
            SharedPrefsManager manager = SharedPrefsManager.getInstance(ctx);
            // If this key holds a non-String value, getString throws ClassCastException, which the
            // catch turns into defaultValue.
            return manager.prefs.getString(key, defaultValue);
        }
        catch(Exception e){
            e.printStackTrace();
            int errorCode = AppConstants.errorCode;
            return defaultValue;
        }
    }

    /**
     * Boolean reads take no caller default: a missing key, a null context and a failure all give
     * false.
     */
    public static boolean getBoolean(Context ctx, String key){
        if(ctx == null){
            return false;
        }
        try{
            SharedPrefsManager manager = SharedPrefsManager.getInstance(ctx);
            return manager.prefs.getBoolean(key, false);
        }
        catch(Exception e){
            e.printStackTrace();
            int errorCode = AppConstants.errorCode;
            return false;
        }
    }

    public static final class EditorApplier{
        /**
         * Editor.apply, looked up once by reflection when the class loads; it is null if the
         * lookup failed, which makes applyEditor use commit.
         */
        public static final Method applyMethod;
        static {
            Method method;
            try{
                method = SharedPreferences.Editor.class.getMethod("apply");
            }
            catch(Exception e) {
                e.printStackTrace();
                method = null;
            }
            applyMethod = method;
        }

        /**
         * Tries the cached apply method first and returns on success. If the method is null or
         * invoking it throws, it falls through to commit, which writes synchronously on the
         * calling thread.
         */
        public static void applyEditor(SharedPreferences.Editor editor){
            try{
                if(applyMethod != null){
                    AsmPrivacyHookHelper.invoke(applyMethod, editor, new Object[0]);
                    return;
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }
            editor.commit();
        }
    }


}
