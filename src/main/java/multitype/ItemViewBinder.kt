package multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import viewholder.BindingViewHolder

abstract class ItemViewBinder<T : Any, VH : RecyclerView.ViewHolder> :
    ItemViewDelegate<T, VH>() {
    /**
     * Final, so subclasses supply createBinding instead. The cast to VH is unchecked, so a
     * mismatched VH fails where the holder is used, not here.
     */
    final override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        val layoutInflater = LayoutInflater.from(context)
        @Suppress("UNCHECKED_CAST")
        return createBinding(layoutInflater, parent) as VH
    }

    /**
     * Called to create the holder for this item.
     * The returned holder is used directly as the **ViewHolder** of the item.
     */
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder
}
