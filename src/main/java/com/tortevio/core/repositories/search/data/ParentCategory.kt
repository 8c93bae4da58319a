/*
 * Wraps a parent category id so it can pass through an Android Parcel as one string.
 */
package com.tortevio.core.repositories.search.data

import android.os.Parcel
import android.os.Parcelable

data class ParentCategory(val id: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParentCategory> {
        override fun createFromParcel(parcel: Parcel): ParentCategory {
            // The non-null assertion throws if the parcel holds a null string; writeToParcel only
            // writes the non-null id.
            return ParentCategory(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ParentCategory?> {
            return arrayOfNulls(size)
        }
    }
}
