package binder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Row holder that keeps the row's view binding. */
class ViewHolder<VB : ViewBinding>(private val viewBinding: VB) : RecyclerView.ViewHolder(viewBinding.root) {
    fun getViewBinding(): VB = viewBinding
}
