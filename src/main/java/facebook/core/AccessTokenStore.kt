/*
 * Opens the same private SharedPreferences file as AccessTokenPrefs when constructed, then creates
 * a SharedPrefsHelper.
 */
package facebook.core

import android.content.Context
import android.content.SharedPreferences
import com.facebook.FacebookSdk

class AccessTokenStore {
    val prefs: SharedPreferences

    class SharedPrefsHelper

    init {
        prefs = FacebookSdk.getApplicationContext().getSharedPreferences(
            "com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE
        )
        SharedPrefsHelper()
    }
}
