/*
 * Wraps a single category id and carries it through an Android Parcel as one string. When it is
 * read back, the cast throws if the stored string was null.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class ChildrenCategory (
    val id: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChildrenCategory>{
        override fun createFromParcel(parcel: Parcel): ChildrenCategory {
            return ChildrenCategory(
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<ChildrenCategory?> {
            return arrayOfNulls(size)
        }
    }
}
