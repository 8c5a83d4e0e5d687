package app.events

import androidx.annotation.RestrictTo
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONObject

/** Singleton that drops deprecated app events */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object EventFilter {

    /** Returns if the deprecating event is enabled or not */
    private var enabled = false

    /** Stores deprecated events */
    private val deprecatedEventList = mutableListOf<DeprecatedEvent>()

    /** Stores deprecated event names */
    private val deprecatedEventNames = hashSetOf<String>()

    /**
     * Filter out invalid events
     *
     * @param events events to filter
     */
    @JvmStatic
    fun filterEvents(events: ArrayList<AppEvent>) {
        // While the crash shield marks this class, the events pass through untouched. Throwables go to it,
        // never to the caller.
        if (CrashShieldHandler.isObjectCrashing(EventFilter::class.java)) {
            return
        }
        try {
            if (this.enabled) {
                // The iterator lets matching events be removed in place while walking the list.
                val iterator = events.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (this.deprecatedEventNames.contains(item.name)) {
                        iterator.remove()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, EventFilter::class.java)
        }
    }

    /// Load deprecated params to list from server response
    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val appSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
            val jsonString = appSettings.restrictiveDataSetting
            if (jsonString != null && jsonString.isNotEmpty()) {
                val jsonObject = JSONObject(jsonString)
                // Only the parameter list is rebuilt; names accumulate across loads.
                this.deprecatedEventList.clear()

                val keys = jsonObject.keys().iterator()
                while (keys.hasNext()) {
                    val eventName = keys.next()

                    // A value that is not a JSON object throws and ends the load, keeping entries
                    // added so far.
                    val eventDictionary = jsonObject.getJSONObject(eventName) ?: continue
                    // An event flagged deprecated is dropped whole. Others record their deprecated
                    // params, an empty list when "deprecated_param" is absent.
                    if (eventDictionary.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(eventName)
                    } else {
                        val deprecatedParams = eventDictionary.optJSONArray("deprecated_param")
                        val event = DeprecatedEvent(eventName = eventName, deprecatedParams = mutableListOf())
                        if (deprecatedParams != null) {
                            event.deprecatedParams = Utility.convertJSONArrayToList(deprecatedParams).toMutableList()
                        }
                        this.deprecatedEventList.add(event)
                    }
                }
                this.enabled = true
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            // Only non-Exception throwables reach here; Exceptions such as JSONException are
            // swallowed above.
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    /// A deprecated event and its deprecated parameters
    class DeprecatedEvent(
        var eventName: String,
        var deprecatedParams: MutableList<String>,
    )
}
