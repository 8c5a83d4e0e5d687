/*
 * Pairs an optional original image with an optional thumbnail, each parcelled as a 0/1 presence
 * marker followed by that object's own fields only when present. TemplateChildItem embeds it
 * through these same methods.
 */
package com.melvovan.picwish.module.main.export.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Thumbnails(
    @SerializedName(value = "original")
    val original: Original? = null,
    @SerializedName(value = "thumbnail")
    val thumbnail: Thumbnail? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (original == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            original.writeToParcel(parcel, i)
        }
        if (thumbnail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thumbnail.writeToParcel(parcel, i)
        }
    }

    companion object CREATOR : Parcelable.Creator<Thumbnails> {
        override fun createFromParcel(parcel: Parcel): Thumbnails {
            // Each readInt consumes one marker and decides whether to read the following object,
            // so an absent original with a present thumbnail reads 0, then 1 and the three
            // thumbnail fields.
            return Thumbnails(
                if (parcel.readInt() == 0) null else Original.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Thumbnail.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Thumbnails?> {
            return arrayOfNulls(size)
        }
    }
}
