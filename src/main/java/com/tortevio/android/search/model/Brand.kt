/*
 * Carries a brand's id, internal flag and name through an Android Parcel, and createFromParcel
 * reads the fields in the same order writeToParcel writes them.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class Brand(
    val id: String?,
    val internal: Boolean?,
    val name: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            // A nullable Boolean takes up to two ints: 0 for null, otherwise 1 followed by 1 for
            // true or 0 for false.
            if (internal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (internal) 1 else 0)
            }
            writeString(name)
        }
    }

    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand {
            return Brand(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }
}
