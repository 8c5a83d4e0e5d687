/*
 * Groups templates under a category id and name parsed from JSON. It parcels the category fields,
 * then a 0/1 marker for the list, then the list size and each TemplateChildItem in turn, so
 * reading must follow the same sequence.
 */
package com.melvovan.picwish.module.main.export.data

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class TemplateItem(
    @SerializedName(value = "category_id")
    val categoryId: Int = 0,
    @SerializedName(value = "category_name")
    val categoryName: String = "",
    @SerializedName(value = "templates")
    val templates: ArrayList<TemplateChildItem>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        if (templates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to read, so two children
            // write 1, 2 and then both child bodies.
            parcel.writeInt(templates.size)
            templates.forEach {
                it.writeToParcel(parcel, i)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TemplateItem> {
        override fun createFromParcel(parcel: Parcel): TemplateItem {
            // An empty list still writes 1 and a size of 0, so it reads back as an empty list
            // rather than null.
            return TemplateItem(
                parcel.readInt(), parcel.readString()!!,
                if (parcel.readInt() == 0) null else ArrayList<TemplateChildItem>().apply {
                    (0 until parcel.readInt()).forEach { _ ->
                        add(TemplateChildItem.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TemplateItem?> {
            return arrayOfNulls(size)
        }
    }
}
