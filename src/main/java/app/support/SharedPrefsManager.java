/*
 * Opens the preferences file once per process with double-checked locking and keeps it, together
 * with one editor, in static fields that PreferenceUtils reads directly.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsManager {

    public static volatile SharedPrefsManager instance;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public static SharedPrefsManager getInstance(Context cxt) {
        if(SharedPrefsManager.instance == null) {
            Class lock = SharedPrefsManager.class;
            synchronized(lock) {
                if(SharedPrefsManager.instance == null) {
                    instance = new SharedPrefsManager();
                    // Mode 0 is Context.MODE_PRIVATE. The context passed on the first call is the
                    // only one ever used; later calls ignore theirs.
                    prefs = cxt.getSharedPreferences("shanyan_share_data", 0);
                    editor = SharedPrefsManager.prefs.edit();
                }
            }
        }

        return instance;
    }
}
