/*
 * Parcels a version name, its update log lines and a force-update flag, and writeToParcel and
 * createFromParcel must keep one field order.
 */
package com.melvovan.picwish.module.main.data

import android.os.Parcel
import android.os.Parcelable

data class VersionInfo(
    val versionName: String?,
    val updateLogs: List<String>?,
    val forceUpdate: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(versionName)
        out.writeStringList(updateLogs)
        // The flag travels as an Int, 1 or 0, and reading treats any nonzero value as true.
        out.writeInt((if (forceUpdate) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<VersionInfo> {
        override fun createFromParcel(parcel: Parcel): VersionInfo {
            return VersionInfo(parcel.readString(), parcel.createStringArrayList(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<VersionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
