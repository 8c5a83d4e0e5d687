/*
 * Holds a thumbnail image's height, url and width from JSON and parcels them as Int, String, Int,
 * the exact order createFromParcel reads them back.
 */
package com.melvovan.picwish.module.main.export.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Thumbnail(
    @SerializedName(value = "height")
    val height: Int = 0,
    @SerializedName(value = "url")
    val url: String = "",
    @SerializedName(value = "width")
    val width: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(height)
        parcel.writeString(url)
        parcel.writeInt(width)
    }

    companion object CREATOR : Parcelable.Creator<Thumbnail> {
        override fun createFromParcel(parcel: Parcel): Thumbnail {
            // Positional reads must mirror writeToParcel, and the !! on url fails if a null string
            // was written, which the non-null property prevents.
            return Thumbnail(parcel.readInt(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<Thumbnail?> {
            return arrayOfNulls(size)
        }
    }
}
