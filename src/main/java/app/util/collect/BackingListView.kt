/*
 * Makes size and removeAt read from this object cast to BackingArrayList, so any subclass must be
 * one or the cast throws.
 */
package app.util.collect

import backing.BackingArrayList
import app.ui.callback.ExtendedCallback
import java.util.AbstractList

abstract class BackingListView<E> : AbstractList<E>(), ExtendedCallback {

    final override val size: Int
        get() = (this as BackingArrayList<E>).length

    final override fun removeAt(index: Int): E {
        val self = this as BackingArrayList<E>
        self.checkAccess()
        val listSize = self.length
        if (index < 0 || index >= listSize) {
            throw IndexOutOfBoundsException("index: $index, size: $listSize")
        }
        // removeInternal gets the view index shifted by offset: offset 3 with index 2 passes 5.
        return self.removeInternal(self.offset + index)
    }
}
