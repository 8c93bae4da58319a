/*
 * Category is a small catalog record with an integer id, a sort order and a title, passed between
 * Android components as a Parcelable. Its fields are written and read as two ints then a string.
 */
package com.tortevio.catalog.model

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: Int,
    val sortOrder: Int,
    val title: String
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes; a title absent from the parcel throws here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(sortOrder)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
