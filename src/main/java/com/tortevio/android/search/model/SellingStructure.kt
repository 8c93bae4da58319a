/*
 * A Parcelable id and name pair. SellingStructures calls writeToParcel directly and reads the pair
 * back through CREATOR, so this two-string layout is also part of that list's parcel format.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class SellingStructure(val id: String?, val name: String?) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellingStructure> {
        override fun createFromParcel(parcel: Parcel): SellingStructure {
            // Reads id then name, matching the write order; either may be null.
            return SellingStructure(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SellingStructure?> {
            return arrayOfNulls(size)
        }
    }
}
