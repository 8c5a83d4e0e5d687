/*
 * Holds one image entry (id, display name, content Uri, type code and a mutable checked flag) and
 * lets it travel through a Parcel. writeToParcel and CREATOR handle the fields in the same order,
 * so the two must change together.
 */
package com.melvovan.picwish.module.photo.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

data class MediaStoreImage(
    val id: Long,
    val displayName: String,
    val contentUri: Uri,
    val type: Int = 0,
    var isChecked: Boolean = false
): Parcelable{
    companion object {
        /**
         * Two entries count as the same item when their ids match. Their contents are compared
         * with data-class equality, which includes isChecked, so toggling it shows up as a change.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<MediaStoreImage>() {
            override fun areItemsTheSame(
                oldItem: MediaStoreImage,
                newItem: MediaStoreImage
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: MediaStoreImage,
                newItem: MediaStoreImage
            ): Boolean {
                return oldItem == newItem
            }
        }
        @JvmField val CREATOR: Parcelable.Creator<MediaStoreImage> = object : Parcelable.Creator<MediaStoreImage> {
            // Reads the fields in exactly the order writeToParcel wrote them. The !! asserts that
            // the name and Uri came back non-null.
            override fun createFromParcel(parcel: Parcel): MediaStoreImage {
                return MediaStoreImage(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readParcelable(MediaStoreImage::class.java.classLoader)!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MediaStoreImage?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(displayName)
        parcel.writeParcelable(contentUri, flags)
        parcel.writeInt(type)
        // The Boolean is stored as 1 or 0 and read back by comparing it with zero.
        parcel.writeInt(if(isChecked) 1 else 0)
    }
}
