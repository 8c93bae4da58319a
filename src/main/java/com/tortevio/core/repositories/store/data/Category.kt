/*
 * Holds a store category with an optional id, sort order and title, and lets it pass through an
 * Android Parcel. Each nullable Int is written as a presence flag, 1 or 0, followed by the value
 * only when present. The creator reads the fields back in exactly the same order.
 */
package com.tortevio.core.repositories.store.data

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: Int?,
    val sortOrder: Int?,
    val title: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The field order here must match createFromParcel: an id of 7 writes 1 then 7, while
            // a null id writes only 0.
            if (id != null) {
                writeInt(1)
                writeInt(id)
            } else {
                writeInt(0)
            }
            if (sortOrder != null) {
                writeInt(1)
                writeInt(sortOrder)
            } else {
                writeInt(0)
            }
            writeString(title)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                // Arguments are evaluated left to right, so each flag is read before its value,
                // and the value is read only when the flag is non-zero.
                return Category(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
