/*
 * Shows a list of photo buckets as chips in a RecyclerView and tracks which one is checked.
 * setBuckets replaces the list, and each bind checks the chip at selectedIndex. A tap on another
 * chip moves selectedIndex, rebinds every chip and then reports the bucket to the listener.
 * getCurrentBucket reads back the chosen bucket.
 */
package app.photo.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.photo.bucket.PhotoBucketData
import com.melvovan.picwish.module.photo.databinding.ItemPhotoCategoryBinding
import photo.picker.PhotoWallFragment

class BucketAdapter(bucketListener: PhotoWallFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The fragment passed to the constructor, held as the receiver of chip taps.
     */
    @JvmField
    val listener: BucketClickListener
    val items = ArrayList<PhotoBucketData>()
    @JvmField
    var selectedIndex: Int = 0

    init {
        listener = bucketListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBuckets(buckets: List<PhotoBucketData>) {
        items.clear()
        items.addAll(buckets)
        // Keeps the old choice when it still fits the new list, else falls back to the first
        // bucket. With an empty list the index is 0, so getCurrentBucket throws
        // IndexOutOfBoundsException.
        if (selectedIndex >= items.size) selectedIndex = 0
        notifyDataSetChanged()
    }

    fun getCurrentBucket(): PhotoBucketData = items[selectedIndex]

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]

        // Margins are dp turned into pixels with rounding. At density 2.75, 16dp gives 44.5,
        // truncated to 44, and 10dp gives 27.5 + 0.5 = 28.
        holder as BucketViewHolder
        (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The first chip gets a wider leading margin, the last one a trailing margin
            leftMargin = if (position == 0) {
                (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            } else {
                (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
            rightMargin = if (position == itemCount - 1) {
                (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            } else {
                0
            }
        }
        holder.binding.chip.text = data.name
        holder.binding.chip.isChecked = position == selectedIndex
        holder.binding.root.setOnClickListener {
            // A tap on the chip that is already checked does nothing, so the listener only hears
            // of real changes.
            if (position == this@BucketAdapter.selectedIndex) {
                return@setOnClickListener
            }
            this@BucketAdapter.selectedIndex = position
            notifyDataSetChanged()
            listener.onItemClick(holder.itemView, data)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemPhotoCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BucketViewHolder(binding)
    }

    class BucketViewHolder(@JvmField val binding: ItemPhotoCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
