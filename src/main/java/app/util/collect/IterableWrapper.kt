package app.util.collect

import iteration.ElementSource

/**
 * Exposes the elements of a list as an [ElementSource].
 */
class IterableWrapper(list: List<*>) : ElementSource<Any?> {
    /**
     * Holds the given list itself, so iteration reflects its later changes.
     */
    @JvmField
    val items: Iterable<*> = list

    override fun iterator(): Iterator<Any?> = items.iterator()
}
