/*
 * Shows the picked feedback images in a RecyclerView strip with a trailing add cell, loading each
 * image from its URI with Glide. The public images list is the data source: getItemCount and
 * onBindViewHolder both read it, so any position past its end becomes the add cell. Each bound
 * cell gets click handlers built from this adapter and the cell's position for the add, remove and
 * open actions. The optional listener is exposed for those handlers.
 */
package app.feedback

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.auth.ClickDispatcher
import com.bumptech.glide.Glide
import com.melvovan.picwish.data.ImageBean
import com.melvovan.picwish.module.main.databinding.ItemFeedbackImageBinding

class FeedbackImageAdapter(@JvmField val listener: FeedbackImageListener? = null) :
    RecyclerView.Adapter<ViewHolder>() {

    @JvmField
    val images: ArrayList<ImageBean> = ArrayList()

    // One extra cell for the add button while there are at most three images.
    override fun getItemCount(): Int {
        // Example: three images give four cells, with the add cell at position 3; four images give
        // four cells and no add cell.
        return if (images.size <= 3) {
            images.size + 1
        } else {
            images.size
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageViewHolder = holder as ImageViewHolder
        // Positions at or past images.size map to null, which selects the add-cell layout below.
        val imageBean: ImageBean? = if (position < images.size) {
            images[position]
        } else {
            null
        }

        val binding = imageViewHolder.binding

        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = if (position == 0) {
            0
        } else {
            (7 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }
        binding.root.layoutParams = params
        if (imageBean == null) {
            binding.addImageRl.visibility = View.VISIBLE
            binding.image.visibility = View.GONE
            binding.removeIv.visibility = View.GONE
        } else {
            binding.addImageRl.visibility = View.GONE
            binding.image.visibility = View.VISIBLE
            binding.removeIv.visibility = View.VISIBLE
            Glide.with(binding.image)
                .load(imageBean.imageUri)
                .into(binding.image)
        }
        binding.addImageRl.setOnClickListener(ClickDispatcher(12, this))

        binding.removeIv.setOnClickListener(RemoveItemClickListener(this, position))

        binding.image.setOnClickListener(ItemDetailClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFeedbackImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImageViewHolder(binding)
    }

    inner class ImageViewHolder(val binding: ItemFeedbackImageBinding) :
        ViewHolder(binding.root)
}
