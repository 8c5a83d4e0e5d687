/*
 * Feeds a four-column photo grid whose first cell may be a camera entry, and keeps the ordered
 * list of picked photos. updateImages and setImages rebuild the list and drop picks that are no
 * longer present. onBindViewHolder sizes each cell from itemSize and its row, and shows each
 * photo's pick number. toggle turns checkboxes on or off and clears the picks. Camera taps, and
 * the zero pick count after toggle, go out through the PhotoWallListener given at construction.
 */
package app.photo.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvovan.picwish.module.photo.R
import com.melvovan.picwish.module.photo.data.MediaStoreImage
import com.melvovan.picwish.module.photo.databinding.ItemCameraBinding
import com.melvovan.picwish.module.photo.databinding.ItemPhotoWallBinding
import app.support.CommonUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import photo.picker.PhotoWallFragment

class PhotoWallAdapter(
    photoWallListener: PhotoWallFragment,
    @JvmField var showCheckBox: Boolean,
    @JvmField val maxSelectImages: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val listener: PhotoWallListener
    @JvmField
    val images = ArrayList<MediaStoreImage>()

    /**
     * Picks in the order they were made; a photo's index here plus one is the number its check
     * view shows.
     */
    @JvmField
    var selectedImages = ArrayList<MediaStoreImage>()

    /**
     * Pixel width and height of each square cell, set once at construction from the screen width.
     */
    var itemSize: Int

    init {
        val screenWidth = CommonUtils.getScreenWidth()
        val leftMargin = (47 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // Splits what is left after a 47dp allowance into four equal cells. For example, a 1080px
        // screen at density 3 gives (1080 - 141) / 4 = 234px, with integer division dropping the
        // remainder.
        itemSize = (screenWidth - leftMargin) / 4

        listener = photoWallListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateImages(
        newImages: List<MediaStoreImage>,
        keepSelected: Boolean,
        hasCameraEntry: Boolean
    ) {
        images.clear()
        if (hasCameraEntry) {
            // Photos use view type 0; the camera entry uses type 1
            val cameraEntry = MediaStoreImage(
                0L,
                "",
                Uri.EMPTY,
                1
            )
            images.add(cameraEntry)
        }
        images.addAll(newImages)

        // When keepSelected is false, the picks are left as they are. When it is true, only picks
        // still found in the new list survive, matched by equals.
        if (keepSelected && selectedImages.isNotEmpty()) {
            // Removal happens in a second loop because removing from selectedImages while
            // iterating it would throw ConcurrentModificationException.
            val invalidImages = ArrayList<MediaStoreImage>()
            for (selectedImage in selectedImages) {
                if (!images.contains(selectedImage)) {
                    invalidImages.add(selectedImage)
                }
            }
            for (invalidImage in invalidImages) {
                selectedImages.remove(invalidImage)
            }
        }

        notifyDataSetChanged()
    }

    /** Shows the images of a reloaded album, keeping the camera entry if it is shown. */
    fun setImages(newImages: List<MediaStoreImage>) {
        // A first item of type 1 means the camera entry was shown before, so the rebuilt list gets
        // it again.
        updateImages(newImages, true, images.firstOrNull()?.type == 1)
    }

    /** Switches multi-selection on or off; a switch drops the current picks. */
    @SuppressLint("NotifyDataSetChanged")
    fun toggle() {
        showCheckBox = !showCheckBox
        selectedImages.clear()
        // Reports zero picks, since the clear above emptied the list.
        listener.onPhotoSelected(0)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun getItemViewType(position: Int): Int {
        return images[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType != 0) {
            holder as CameraViewHolder

            // Rows are counted by four columns, so the first row spans positions 0 to 3. With 10
            // items, the last row is (10 - 1) / 4 = 2, holding positions 8 and 9.
            val rowIndex = position / 4
            val firstRow = rowIndex < 1
            val lastRow = rowIndex == (itemCount - 1) / 4

            (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Size and margins are set on every bind because RecyclerView reuses holders; a
                // recycled cell would otherwise keep the margins of its old row.
                width = itemSize
                height = itemSize
                topMargin =
                    if (firstRow) {
                        (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                    } else {
                        0
                    }
                bottomMargin =
                    if (lastRow) {
                        (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                    } else {
                        0
                    }
            }

            holder.binding.root.setOnClickListener {
                listener.onCameraClick()
            }
        } else {
            holder as PhotoViewHolder

            val photoItem = images[position]
            val rowIndex = position / 4
            val firstRow = rowIndex < 1
            val lastRow = rowIndex == (itemCount - 1) / 4

            (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = itemSize
                height = itemSize
                topMargin =
                    if (firstRow) {
                        (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                    } else {
                        0
                    }
                bottomMargin =
                    if (lastRow) {
                        (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                    } else {
                        0
                    }
            }

            holder.binding.checkView.visibility =
                if (showCheckBox) View.VISIBLE else View.GONE

            // indexOf gives -1 for an unpicked photo, so that photo gets 0, while the second pick
            // gets 2.
            val checkIndex = selectedImages.indexOf(photoItem)
            val checkNum = checkIndex + 1
            holder.binding.checkView.setCountNum(checkNum)
            // Glide.with(view) ties the load to the view's lifecycle. CenterCrop runs before
            // RoundedCorners, so the 8dp corners round the cropped square.
            Glide.with(holder.binding.image)
                .load(photoItem.contentUri)
                .placeholder(R.drawable.shape_default_image)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners((8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
                    )
                )
                .into(holder.binding.image)

            // A new handler is built on each bind with this adapter, the photo and its current
            // position.
            holder.binding.root.setOnClickListener(ImageClickListener(this, photoItem, position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than 0 gets the camera layout, matching the type test in
        // onBindViewHolder.
        return if (viewType != 0) {
            val binding = ItemCameraBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            CameraViewHolder(binding)
        } else {
            val binding = ItemPhotoWallBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            PhotoViewHolder(binding)
        }
    }

    class PhotoViewHolder(val binding: ItemPhotoWallBinding) :
        RecyclerView.ViewHolder(binding.root)

    class CameraViewHolder(val binding: ItemCameraBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val CAMERA_VIEW_TYPE = 0
        }
    }
}
