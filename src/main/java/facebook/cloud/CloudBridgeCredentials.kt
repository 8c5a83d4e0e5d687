/*
 * Saves Cloud Bridge settings from a map into private SharedPreferences, using the Facebook SDK's
 * application context. saveCredentials reads dataset_id, endpoint and access_key from the map and
 * writes each one as a string under the same key. It writes only when all three are present.
 */
package facebook.cloud

import android.content.Context
import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior

object CloudBridgeCredentials {
    private const val FACEBOOK_SHARED_PREFERENCES_NAME = "com.facebook.sdk.CloudBridgeSavedCredentials"
    private const val CLOUD_BRIDGE_DATASET_ID = "dataset_id"
    private const val CLOUD_BRIDGE_URL = "endpoint"
    private const val CLOUD_BRIDGE_ACCESS_KEY = "access_key"
    var credentialsSaved = false
    val TAG: String = CloudBridgeCredentials::class.java.canonicalName

    @JvmStatic
    fun saveCredentials(credentials: HashMap<String, Any?>) {
        val sharedPreferences = FacebookSdk.getApplicationContext()
            .getSharedPreferences(FACEBOOK_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        if (sharedPreferences == null) {
            return
        }

        val datasetId = credentials[CLOUD_BRIDGE_DATASET_ID]
        val url = credentials[CLOUD_BRIDGE_URL]
        val accessKey = credentials[CLOUD_BRIDGE_ACCESS_KEY]

        // A missing or null value for any of the three keys skips the write entirely, so this
        // method never replaces just part of the stored credentials.
        if (datasetId != null && url != null && accessKey != null) {
            val editor = sharedPreferences.edit()
            editor.putString(CLOUD_BRIDGE_DATASET_ID, datasetId.toString())
            editor.putString(CLOUD_BRIDGE_URL, url.toString())
            editor.putString(CLOUD_BRIDGE_ACCESS_KEY, accessKey.toString())
            // apply writes to disk asynchronously, while the in-memory preferences show the new
            // values at once.
            editor.apply()
            // The debug log line appears only when APP_EVENTS logging is enabled in the SDK.
            if (FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS)) {
                Log.d(TAG, "Saved Cloud Bridge credentials")
            }
        }
    }
}
