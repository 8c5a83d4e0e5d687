package app.reflect


import app.functional.Function1

interface VarProperty<V> : ValueProperty<V>, app.reflect.Property<V> {
    /**
     * Returns the property setter.
     */
    val setter: app.reflect.VarProperty.Accessor<V>
    /**
     * The setter extends TypedFunction, so its result type is Unit, not V.
     */
    interface Accessor<V> : app.reflect.TypedFunction<V>, Function1<V, Unit>
}
