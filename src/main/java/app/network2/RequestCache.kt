/*
 * Shares a lock, an insertion-ordered active-request map and a start/finish listener contract.
 */
package app.network2

object RequestCache {

    interface RequestListener {

        fun getHeaders(): HashMap<Any, Any>

        fun onStart()

        fun onFinish()
    }

    @JvmField
    val lock = Any()

    @JvmField
    val activeRequests = LinkedHashMap<Any, Any>()
}
