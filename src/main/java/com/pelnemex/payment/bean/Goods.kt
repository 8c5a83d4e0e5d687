/*
 * Models a goods response in four optional lists that Gson fills from the JSON keys personal,
 * commercial, extend_1 and extend_2. The class can also travel through an Android Parcel or Java
 * serialization. writeToParcel and Creator.createFromParcel share a fixed layout: the four lists
 * in declaration order, each as a presence flag, then a size and the GoodsData items. Each item is
 * written and read by GoodsData's own Parcelable code, so both sides must stay in step field by
 * field.
 */
package com.pelnemex.payment.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class Goods(
        @SerializedName("personal")
        val personal: List<GoodsData>? = null,//个人版
        @SerializedName("commercial")
        val commercial: List<GoodsData>? = null,//商用版
        @SerializedName("extend_1")
        val extend1: List<GoodsData>? = null,//扩展版
        @SerializedName("extend_2")
        val extend2: List<GoodsData>? = null,//扩展版
) : Serializable, Parcelable {
        /**
         * 0 declares that the parcelled form holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Example: personal = [a, b], commercial = null, extend1 empty and extend2 null write 1,
         * 2, a, b, 0, 1, 0, 0, and the read side must consume the same sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                // Writing flag 1 before the size lets the reader tell a null list from an empty
                // one, which is written as 1 then 0.
                if(personal != null) {
                        out.writeInt(1)
                        out.writeInt(personal.size)
                        for (list in personal) {
                                list.writeToParcel(out, flags)
                        }
                }else{
                        out.writeInt(0)
                }
                if(commercial != null) {
                        out.writeInt(1)
                        out.writeInt(commercial.size)
                        for (list in commercial) {
                                list.writeToParcel(out, flags)
                        }
                }else{
                        out.writeInt(0)
                }
                if(extend1 != null) {
                        out.writeInt(1)
                        out.writeInt(extend1.size)
                        for (list in extend1) {
                                list.writeToParcel(out, flags)
                        }
                }else{
                        out.writeInt(0)
                }
                if(extend2 != null) {
                        out.writeInt(1)
                        out.writeInt(extend2.size)
                        for (list in extend2) {
                                list.writeToParcel(out, flags)
                        }
                }else{
                        out.writeInt(0)
                }
        }

        /**
         * Reads back exactly what writeToParcel wrote; reordering the four blocks on one side only
         * would shift every later read.
         */
        class Creator : Parcelable.Creator<Goods> {
                override fun createFromParcel(parcel: Parcel): Goods {
                        // A flag of 0 restores null; any other flag reads a size and then that
                        // many GoodsData items.
                        val personal = if( parcel.readInt() == 0)  null else{
                                val listSize = parcel.readInt()
                                // Capacity is preset to the size read, and adding at listIndex
                                // appends because the indices grow from 0.
                                val list = ArrayList<GoodsData>(listSize)
                                for (listIndex in 0 until  listSize) {
                                        list.add(listIndex, GoodsData.CREATOR.createFromParcel(parcel))
                                }
                                list
                        }
                        val commercial = if( parcel.readInt() == 0)  null else{
                                val listSize = parcel.readInt()
                                val list = ArrayList<GoodsData>(listSize)
                                for (listIndex in 0 until  listSize) {
                                        list.add(listIndex, GoodsData.CREATOR.createFromParcel(parcel))
                                }
                                list
                        }
                        val extend1 = if( parcel.readInt() == 0)  null else{
                                val listSize = parcel.readInt()
                                val list = ArrayList<GoodsData>(listSize)
                                for (listIndex in 0 until  listSize) {
                                        list.add(listIndex, GoodsData.CREATOR.createFromParcel(parcel))
                                }
                                list
                        }
                        val extend2 = if( parcel.readInt() == 0)  null else{
                                val listSize = parcel.readInt()
                                val list = ArrayList<GoodsData>(listSize)
                                for (listIndex in 0 until  listSize) {
                                        list.add(listIndex, GoodsData.CREATOR.createFromParcel(parcel))
                                }
                                list
                        }
                        // Argument order matches the constructor and the write order.
                        return Goods(personal, commercial,extend1,extend2)
                }
                /**
                 * The array starts filled with nulls.
                 */
                override fun newArray(size: Int): Array<Goods?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Goods> = Creator()
        }
}
