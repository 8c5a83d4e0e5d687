/*
 * Maps a price entry with min and max ints and price and price text strings from JSON, and moves
 * it through a Parcel as two ints followed by two strings.
 */
package com.pelnemex.payment.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class QuantityRangePrice(
    @SerializedName("max") val max: Int = 0,
    @SerializedName("min") val min: Int = 0,
    @SerializedName("price") val price: String? = "",
    @SerializedName("price_text") val priceText: String? = ""
) : Serializable, Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(max)
        out.writeInt(min)
        out.writeString(price)
        out.writeString(priceText)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<QuantityRangePrice> {
        override fun createFromParcel(source: Parcel): QuantityRangePrice {
            // Kotlin evaluates arguments left to right, so the reads follow the write order max,
            // min, price, priceText; swapping the first two would silently swap the bounds.
            return QuantityRangePrice(source.readInt(), source.readInt(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<out QuantityRangePrice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuantityRangePrice> = Creator()
    }
}
