/*
 * Base for a delegate that creates and binds the ViewHolders of one item type in a
 * MultiTypeAdapter. The adapter field links it to the adapter, and items reads through that link,
 * throwing IllegalStateException until it is set.
 */
package multitype

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter

abstract class ItemViewDelegate<T : Any, VH : RecyclerView.ViewHolder> {
    internal var adapter: MultiTypeAdapter? = null

    val items: List<Any>
        get() = adapter?.items ?: throw IllegalStateException("This $this has not been attached to MultiTypeAdapter yet. You should not call the method before registering the delegate.")
    abstract fun onCreateViewHolder(context: Context, parent: ViewGroup): VH
    abstract fun onBindViewHolder(holder: VH, item: T)
}
