package app.reflect

import lh.k_2
import app.functional.l_2

interface VarProperty<V> : ValueProperty<V>, app.reflect.Property<V> {
    /**
     * Returns the property setter.
     */
    val setter: app.reflect.VarProperty.Accessor<V>
    /**
     * The setter extends TypedFunction, so its result type is k_2, not V.
     */
    interface Accessor<V> : app.reflect.TypedFunction<V>, l_2<V, k_2>
}
