/*
 * Wraps a single category id string and parcels it as one string, and createFromParcel asserts
 * that string is non-null.
 */
package com.tortevio.core.repositories.search.data.category.chilren

import android.os.Parcel
import android.os.Parcelable

data class ChildrenCategory(
    val id: String
): Parcelable{
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ChildrenCategory> {
            override fun createFromParcel(source: Parcel): ChildrenCategory = source.run {
                ChildrenCategory(readString()!!)
            }

            override fun newArray(size: Int): Array<ChildrenCategory?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // This is the only value written, so the reader consumes exactly one string from the
            // Parcel.
            writeString(id)
        }
    }

}
