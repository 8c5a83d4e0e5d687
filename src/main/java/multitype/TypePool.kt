package multitype

/**
 * Pass getType an index from indexOf. In MultiTypePool indices shift after removeByClass, so look
 * them up again.
 */
interface TypePool {

    /** Registers a type. */
    fun <T : Any> register(entry: TypeEntry<T>)

    /**
     * Find a index of registered type, delegate and linker
     * pairs based on Class<?>.
     *
     * This method first matches the exact class, and then a registered super class.
     *
     * @param clazz item class type
     * @return index of registered type, or -1 if none matches
     */
    fun indexOf(clazz: Class<*>): Int

    /** Finds a type, delegate and linker triple located the index in the registered triples. **/
    fun <T : Any> getType(index: Int): TypeEntry<T>

    /** Removes class and its delegate and linker. **/
    fun removeByClass(clazz: Class<*>): Boolean
}
