/*
 * Set whose size always comes from the subclass's count().
 */
package app.util.collect


import java.util.AbstractSet

abstract class CountedSet<E> : AbstractSet<E>(), MutableSet<E> {

    abstract fun count(): Int

    final override val size: Int
        get() = this.count()
}
