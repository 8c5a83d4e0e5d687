/*
 * Describes one template parsed from JSON, with an id, name, material url, optional Thumbnails and
 * a vip tag. Both parcel methods share one layout: id, name, material url, a presence marker
 * followed by the Thumbnails body only when present, then the vip tag. TemplateItem writes and
 * reads these back to back through the same methods, so any layout change shifts every later child
 * in that list.
 */
package com.melvovan.picwish.module.main.export.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TemplateChildItem(
    @SerializedName(value = "template_id")
    val templateId: Int = 0,
    @SerializedName(value = "template_name")
    val templateName: String? = "",
    @SerializedName(value = "material_url")
    val templateMaterialUrl: String = "",
    @SerializedName(value = "thumbnails")
    val thumbnails: Thumbnails? = null,
    @SerializedName(value = "vip_tag")
    val vipTag: Int = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(templateId)
        parcel.writeString(templateName)
        parcel.writeString(templateMaterialUrl)
        // The 0 or 1 marker tells the reader whether Thumbnails fields follow, so a null
        // thumbnails writes only 0.
        if (thumbnails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thumbnails.writeToParcel(parcel, i)
        }
        parcel.writeInt(vipTag)
    }

    companion object CREATOR : Parcelable.Creator<TemplateChildItem> {
        override fun createFromParcel(parcel: Parcel): TemplateChildItem {
            // Arguments mirror the write order, and templateName may come back null, while the !!
            // on the material url expects the non-null string that is always written.
            return TemplateChildItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Thumbnails.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TemplateChildItem?> {
            return arrayOfNulls(size)
        }
    }
}
