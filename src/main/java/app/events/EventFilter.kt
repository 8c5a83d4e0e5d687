package app.events

import androidx.annotation.RestrictTo
import app.auth.p
import app.auth.q0_2
import m4.a_2
import org.json.JSONObject
import facebook.core.s_2
import t3.c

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
    fun filterEvents(events: ArrayList<c>) {
        // When a_2.b returns true, the events pass through untouched. Throwables go to a_2.a,
        // never to the caller.
        if (a_2.b(EventFilter::class.java)) {
            return
        }
        try {
            if (this.enabled) {
                // The iterator lets matching events be removed in place while walking the list.
                val iterator = events.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (this.deprecatedEventNames.contains(item.d)) {
                        iterator.remove()
                    }
                }
            }
        } catch (e: Throwable) {
            a_2.a(EventFilter::class.java, e)
        }
    }

    /// Load deprecated params to list from server response
    @Synchronized
    fun loadDeprecatedEvents() {
        if (a_2.b(this)) {
            return
        }
        try {
            val appSettings = p.f(s_2.b(), false) ?: return
            val jsonString = appSettings.o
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
                            event.deprecatedParams = q0_2.g(deprecatedParams)
                        }
                        this.deprecatedEventList.add(event)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            // Only non-Exception throwables reach here; Exceptions such as JSONException are
            // swallowed above.
            a_2.a(this, e)
        }
    }

    /// A deprecated event and its deprecated parameters
    class DeprecatedEvent(
        var eventName: String,
        var deprecatedParams: MutableList<String>,
    )
}
