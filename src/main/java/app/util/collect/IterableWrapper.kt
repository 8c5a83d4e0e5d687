package app.util.collect



/**
 * Exposes the elements of a list as a [Sequence].
 */
class IterableWrapper(list: List<*>) : Sequence<Any?> {
    /**
     * Holds the given list itself, so iteration reflects its later changes.
     */
    @JvmField
    val items: Iterable<*> = list

    override fun iterator(): Iterator<Any?> = items.iterator()
}
