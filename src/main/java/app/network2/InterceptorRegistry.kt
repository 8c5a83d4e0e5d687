/*
 * Global interceptor list that parseResponse reads while holding lock.
 */
package app.network2

object InterceptorRegistry {

    interface Interceptor2 {
        fun shouldIntercept(): Boolean
    }

    @JvmField
    val lock = Any()

    @JvmField
    val interceptors = ArrayList<Interceptor2>()
}
