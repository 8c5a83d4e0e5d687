/*
 * Read-only property descriptor, callable as a no-argument function, exposing get, its getter and
 * delegate.
 */
package app.reflect

import app.functional.Function0

interface ValueProperty<V> : Property<V>, Function0<V> {
    fun get(): V
    val getter: app.reflect.ValueProperty.Accessor<V>
    val delegate: Any?

    interface Accessor<V> : app.reflect.Property.PropertyAccessor<V>, Function0<V>
}
