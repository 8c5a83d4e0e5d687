/*
 * Opens the app-private SharedPreferences file named after the access token manager, once per
 * instance.
 */
package facebook.core

import android.content.Context
import android.content.SharedPreferences
import com.facebook.FacebookSdk

class AccessTokenPrefs {
    val prefs: SharedPreferences

    init {
        prefs = FacebookSdk.getApplicationContext().getSharedPreferences(
            "com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE
        )
    }
}
