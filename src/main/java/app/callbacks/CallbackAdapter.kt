package app.callbacks

import conversation.AdapterHolder

/** A position callback (row click, popup menu item) that runs [block] with the position. */
class CallbackAdapter(private val block: (Int) -> Unit) : AdapterHolder.OnItemClickCallback {
    override fun onItemClick(position: Int) = block(position)
}
