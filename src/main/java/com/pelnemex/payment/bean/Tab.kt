/*
 * Groups four optional GoodsTab entries for Gson mapping and Parcel transport: personal,
 * commercial, extend1 and extend2. Each entry is written as a presence flag, 0 for null and 1
 * otherwise, followed by that GoodsTab's own parcel data. The Creator reads the four entries back
 * in the same fixed order.
 */
package com.pelnemex.payment.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Tab(
    @SerializedName("personal") val personal: GoodsTab? = null,
    @SerializedName("commercial") val commercial: GoodsTab? = null,
    @SerializedName("extend_1") val extend1: GoodsTab? = null,
    @SerializedName("extend_2") val extend2: GoodsTab? = null
) : Serializable, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (personal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            personal.writeToParcel(out, flags)
        }
        if (commercial == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            commercial.writeToParcel(out, flags)
        }
        if (extend1 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            extend1.writeToParcel(out, flags)
        }
        if (extend2 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            extend2.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Tab> {
        override fun createFromParcel(source: Parcel): Tab {
            // Each flag is read before deciding whether to call GoodsTab.CREATOR. For example,
            // with personal null and commercial set, the writer emits 0, then 1 and commercial's
            // data, so the second readInt returns 1.
            val personal = if (source.readInt() == 0) null else GoodsTab.CREATOR.createFromParcel(source)
            val commercial = if (source.readInt() == 0) null else GoodsTab.CREATOR.createFromParcel(source)
            val extend1 = if (source.readInt() == 0) null else GoodsTab.CREATOR.createFromParcel(source)
            val extend2 = if (source.readInt() == 0) null else GoodsTab.CREATOR.createFromParcel(source)
            return Tab(
                personal = personal,
                commercial = commercial,
                extend1 = extend1,
                extend2 = extend2
            )
        }

        override fun newArray(size: Int): Array<out Tab?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tab> = Creator()
    }
}
