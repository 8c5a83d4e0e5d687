/*
 * Holds an image's height, url and width, filled by Gson from the JSON keys height, url and width,
 * and parcelled as Int, String, Int in that order.
 */
package com.melvovan.picwish.module.main.export.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Original(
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

    companion object CREATOR : Parcelable.Creator<Original> {
        override fun createFromParcel(parcel: Parcel): Original {
            // Reads in the order writeToParcel wrote, and the !! on url throws if the parcel holds
            // a null string, which the non-null url property never writes.
            return Original(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Original?> {
            return arrayOfNulls(size)
        }
    }
}
