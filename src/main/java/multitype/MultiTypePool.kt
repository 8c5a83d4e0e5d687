/*
 * Holds TypeEntry records in registration order and finds them by item class or index.
 */
package multitype

/** A pool of pairs of registered type classes, delegates or linkers.  **/
class MultiTypePool(initialCapacity: Int) : TypePool {

    private val entries: MutableList<TypeEntry<out Any>> = ArrayList(initialCapacity)

    /**
     * Duplicates are not rejected; indexOf returns the earliest match.
     */
    override fun <T : Any> register(entry: TypeEntry<T>) {
        entries.add(entry)
    }

    /**
     * An exact class match wins; otherwise the first supertype entry does, e.g. a String item
     * matches a CharSequence entry.
     */
    override fun indexOf(clazz: Class<*>): Int {
        //exact class
        val index = entries.indexOfFirst { it.clazz == clazz }
        if (index != -1) return index
        //sub - class
        entries.forEachIndexed { _index, entry ->
            if (entry.clazz.isAssignableFrom(clazz)) return _index
        }
        return -1
    }

    override fun removeByClass(clazz: Class<*>): Boolean {
        // Removes only exact-class entries and returns true if any went; later indices shift down.
        return entries.removeAll { it.clazz == clazz }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getType(index: Int): TypeEntry<T> {
        // Unchecked cast; an index out of range throws IndexOutOfBoundsException.
        return entries[index] as TypeEntry<T>
    }
}
