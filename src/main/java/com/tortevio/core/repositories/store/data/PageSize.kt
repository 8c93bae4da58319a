/*
 * Optional page height and width, serialised as a flag per value. A value is written only when it
 * is non-null.
 */
package com.tortevio.core.repositories.store.data

import android.os.Parcel
import android.os.Parcelable

data class PageSize(
        val height: Double?,
        val width: Double?
) : Parcelable{
    /**
     * Each flag is read before its double. A 0 flag consumes no double, so the next flag stays
     * aligned.
     */
    constructor(parcel: Parcel) : this(
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            },
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For height null and width 2.5, the output is 0, 1, 2.5.
        height?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        width?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageSize> {
        override fun createFromParcel(parcel: Parcel): PageSize {
            return PageSize(parcel)
        }

        override fun newArray(size: Int): Array<PageSize?> {
            return arrayOfNulls(size)
        }
    }
}
