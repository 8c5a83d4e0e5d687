/*
 * Shows every image in the public images list, one cell each, and loads each image's URI into its
 * cell with Glide. Unlike the feedback adapter, it has no extra add cell.
 */
package app.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.melvovan.picwish.data.ImageBean
import com.melvovan.picwish.module.main.databinding.ItemImagePerviewBinding

class PreviewImageAdapter : RecyclerView.Adapter<ViewHolder>() {

    val images: ArrayList<ImageBean> = ArrayList()

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PreviewViewHolder.
        val imageViewHolder = holder as PreviewViewHolder
        // The position is always below images.size because getItemCount returns that size, so no
        // null case is needed here.
        val imageBean: ImageBean = images[position]
        val binding = imageViewHolder.binding
        Glide.with(binding.previewImage)
            .load(imageBean.imageUri)
            .into(binding.previewImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemImagePerviewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PreviewViewHolder(binding)
    }

    inner class PreviewViewHolder(val binding: ItemImagePerviewBinding) :
        ViewHolder(binding.root)
}
