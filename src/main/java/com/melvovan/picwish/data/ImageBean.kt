/*
 * Holds an image URI and its checked flag. writeToParcel stores the URI first and then the flag as
 * 1 or 0. createFromParcel must read them back in that same order, and it throws if the URI reads
 * back null.
 */
package com.melvovan.picwish.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageBean(
    var imageUri: Uri,
    var isChecked: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(imageUri, flags)
        out.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ImageBean> {
        override fun createFromParcel(parcel: Parcel): ImageBean {
            return ImageBean(
                parcel.readParcelable(ImageBean::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ImageBean?> {
            return arrayOfNulls(size)
        }
    }
}
