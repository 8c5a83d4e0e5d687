/*
 * Puts every entry of the map into the named private preferences file through one editor and
 * commits synchronously, so the entries are written together. Keys already in the file that are
 * not in the map are left as they are.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;

public final class SharedPrefsWriter {
    public static void saveStringMap(Context context, String prefsName, HashMap<String, String> data) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = prefs.edit();

        if (editor != null) {
            Iterator<String> it = data.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                editor.putString(key, data.get(key));
            }
            editor.commit();
        }
    }
}
