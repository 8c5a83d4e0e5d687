/*
 * Carries a product's goods, tab and list of provider type codes, mapped from JSON by Gson through
 * the serialized names and passable as a Parcelable or Serializable. writeToParcel and
 * Creator.createFromParcel must stay in step field by field. Each nullable field is preceded by a
 * presence flag, 0 for null and 1 otherwise, and the list also by its size.
 */
package com.pelnemex.payment.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ProductBean(
    @SerializedName("goods") val goods: Goods? = Goods(),
    @SerializedName("tab") val tab: Tab? = null,
    @SerializedName("provider_types") val providerTypes: List<Int>? = null,
) : Serializable, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (goods == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            goods.writeToParcel(out, flags)
        }
        if (tab == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tab.writeToParcel(out, flags)
        }
        if (providerTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many ints follow; for
            // example, [3, 7] is written as 1, 2, 3, 7.
            out.writeInt(providerTypes.size)
            providerTypes.forEach { out.writeInt(it) }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ProductBean> {
        override fun createFromParcel(source: Parcel): ProductBean {
            // Goods defaults to Goods() in the constructor, but a null goods written to the parcel
            // comes back as null here.
            val goods = if (source.readInt() == 0) null else Goods.CREATOR.createFromParcel(source)
            val tab = if (source.readInt() == 0) null else Tab.CREATOR.createFromParcel(source)
            var providerTypes: ArrayList<Int>? = null
            // An empty list is written as flag 1 and size 0, so it comes back as an empty list
            // rather than null.
            if (source.readInt() != 0) {
                val size = source.readInt()
                providerTypes = ArrayList(size)
                var i = 0
                while (i != size) {
                    providerTypes.add(source.readInt())
                    i++
                }
            }
            return ProductBean(goods, tab, providerTypes)
        }

        override fun newArray(size: Int): Array<out ProductBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBean> = Creator()
    }
}
