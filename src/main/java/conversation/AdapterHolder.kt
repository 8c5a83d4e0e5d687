/*
 * Provides a base RecyclerView adapter that inflates one row layout per item and has subclasses
 * fill each row through convert with the matching element of data. onCreateViewHolder records the
 * parent's context, links the holder back to this adapter, and attaches click and long-click
 * listeners only when those callbacks are already set. A callback assigned after rows exist does
 * not reach those rows.
 */
package conversation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import status.LoadStatus

/**
 * Base list adapter: one row layout, rows bound by convert, with item click and long-click
 * callbacks wired on each created holder.
 */
abstract class AdapterHolder(@LayoutRes private val layoutResId: Int, data: List<*>?) :
    RecyclerView.Adapter<ConversationViewHolder>() {

    /** Item click by position. */
    fun interface PositionListener {
        fun onItemSelected(position: Int)
    }

    /** Selection change by position. */
    fun interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    fun interface OnItemClickCallback {
        fun onItemClick(position: Int)
    }

    /**
     * A passed list that casts to MutableList is used as it is, not copied, so the caller's later
     * changes show in the rows. A null list or a failed cast gives a new empty list.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val data: MutableList<Any> = (data as? MutableList<Any>) ?: ArrayList()

    /**
     * Assigned only when the first holder is created, so reading it before then throws.
     */
    lateinit var context: Context

    @JvmField
    var onItemClickListener: PositionListener? = null

    @JvmField
    var clickCallback: OnItemClickCallback? = null

    @JvmField
    var longClickCallback: OnItemClickCallback? = null

    @JvmField
    val loadStatus = LoadStatus()

    /** Row and row-child click handlers as (adapter, view, position), set by the screens. */
    @JvmField
    var onItemClick: ((AdapterHolder, View, Int) -> Unit)? = null

    @JvmField
    var onItemChildClick: ((AdapterHolder, View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (AdapterHolder, View, Int) -> Unit) {
        onItemClick = listener
    }

    fun setOnItemChildClickListener(listener: (AdapterHolder, View, Int) -> Unit) {
        onItemChildClick = listener
    }

    abstract fun convert(holder: ConversationViewHolder, item: Any)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        context = parent.context
        val holder = ConversationViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false))
        holder.adapter = this
        if (clickCallback != null) {
            holder.itemView.setOnClickListener(ItemClickListener(this, holder))
        }
        if (longClickCallback != null) {
            holder.itemView.setOnLongClickListener(ItemLongClickListener(this, holder))
        }
        return holder
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        // The position is bounded by getItemCount, so data must not shrink without notifying the
        // adapter, or this index goes out of range.
        convert(holder, data[position])
    }

    override fun getItemCount(): Int = data.size
}
