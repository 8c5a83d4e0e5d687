// Stand-in for Tencent MMKV (com.tencent:mmkv), whose store lives in an Android-only native
// library that cannot run on the host JVM. Keeps the key-value store in SharedPreferences, with
// the members the app calls: initialize, defaultMMKV, encode, decodeString, decodeBool, remove
// and enableAutoKeyExpire.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Remembers the application context; returns the folder the stores are kept in. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultInstance = null; // the store of this context (a new process or application starts a new one)
        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    /** The shared default store; throws when initialize has not run. */
    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    /**
     * Asks for a default lifetime of keys in seconds. This store keeps every key until it is
     * removed, so only 0 (never expire) is granted.
     */
    public boolean enableAutoKeyExpire(int expireDurationInSecond) {
        return expireDurationInSecond == 0;
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        prefs.edit().remove(key).commit();
    }
}
