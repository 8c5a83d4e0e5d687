/*
 * Holds a tab's name and sales count, decoded from the JSON keys "name" and "sales" and passed as
 * a Serializable or a Parcelable.
 */
package com.pelnemex.payment.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoodsTab(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("sales")
    val sales: Int = 0,
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes name and then sales. createFromParcel reads them back in the same order, so a new
     * field must be added to both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(sales)
    }

    class Creator : Parcelable.Creator<GoodsTab> {
        override fun createFromParcel(parcel: Parcel): GoodsTab {
            return GoodsTab(parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<GoodsTab?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GoodsTab> = Creator()
    }
}
