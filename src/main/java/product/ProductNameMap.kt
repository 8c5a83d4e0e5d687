package product

import java.util.Collections

/**
 * Product names by product id, as the app registers them at start-up; the support module sends
 * the name of its product with feedback and statistics.
 */
object ProductNameMap {
    @JvmField
    val map: MutableMap<String?, String> = Collections.synchronizedMap(HashMap())
}
