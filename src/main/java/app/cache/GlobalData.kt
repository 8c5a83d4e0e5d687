/*
 * Holds a map shared across the process, which GlobalDataLoader fills; it stays null until loaded
 * or after a failed load.
 */
package app.cache

object GlobalData {
    var globalData: Map<String, Any>? = null

    init {
        mutableMapOf<String, Any>()
    }
}
