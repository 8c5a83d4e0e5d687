package facebook.core

import android.content.Context
import android.content.SharedPreferences

class AccessTokenStore {
    val prefs: SharedPreferences

    class SharedPrefsHelper

    init {
        // The file name matches AccessTokenPrefs, so both read the same entries.
        prefs = SdkContext.getApplicationContext().getSharedPreferences(
            "com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE
        )
        SharedPrefsHelper()
    }
}
