/*
 * RecyclerView adapter that shows one text row per string in descriptions, each row inflated from
 * the item binding.
 */
package app.update

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.picwish.module.main.databinding.ItemUpdateDescBinding

class UpdateDescAdapter : RecyclerView.Adapter<UpdateDescAdapter.ViewHolder>() {
    /**
     * Callers fill this list directly; changes appear only after the adapter is notified.
     */
    val descriptions = ArrayList<String>()

    override fun getItemCount(): Int = descriptions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        descriptions[position].also {
            holder.binding.descTv.text = it
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemUpdateDescBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemUpdateDescBinding): RecyclerView.ViewHolder(binding.root)
}
