/*
 * Callable property descriptor with lateinit and const flags and an accessor type.
 */
package app.reflect

interface Property<out V> : Callable<V> {

    val isLateinit: Boolean
    val isConst: Boolean

    interface PropertyAccessor<V> : FunctionMember<V>
}
