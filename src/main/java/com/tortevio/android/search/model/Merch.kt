/*
 * Holds three nullable catalog strings and parcels them in field order. createFromParcel must read
 * them in that same order, because a Parcel stores no field names and a swap would silently mix up
 * the values.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class Merch(
        val catalogType: String?,
        val displayMode: String?,
        val categoryType: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(catalogType)
        dest.writeString(displayMode)
        dest.writeString(categoryType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Merch> = object : Parcelable.Creator<Merch> {
            override fun createFromParcel(source: Parcel): Merch = Merch(
                    source.readString(),
                    source.readString(),
                    source.readString()
                    )

            override fun newArray(size: Int): Array<Merch?> = arrayOfNulls(size)
        }

        /**
         * These are named string values a field may be compared against; nothing in this class
         * reads them.
         */
        const val BOUTIQUE = "BOUTIQUE"
        const val HUB = "HUB"
    }
}
