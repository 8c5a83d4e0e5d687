/*
 * Pairs an item class with its delegate and the Linker returning an index.
 */
package multitype

data class TypeEntry<T : Any> (

    val clazz: Class<out T>,

    val delegate: ItemViewDelegate<T, *>,

    val linker: Linker<T>
) {
    override fun toString(): String = "Type(clazz=$clazz, delegate=$delegate, linker=$linker)"
}
