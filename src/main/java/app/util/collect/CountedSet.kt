package app.util.collect

import app.ui.callback.BaseCallback
import java.util.AbstractSet

abstract class CountedSet<E> : AbstractSet<E>(), BaseCallback {

    abstract fun count(): Int

    /**
     * Size always comes from count(), which subclasses must supply.
     */
    final override val size: Int
        get() = this.count()
}
