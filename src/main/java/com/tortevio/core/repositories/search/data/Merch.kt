/*
 * Holds three nullable display and category strings and parcels them in a fixed order. The private
 * constructor reads them back in that same order.
 */
package com.tortevio.core.repositories.search.data

import android.os.Parcel
import android.os.Parcelable

data class Merch(val displayMode: String?, val categoryType: String?, val catalogType: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Merch> = object : Parcelable.Creator<Merch> {
            override fun createFromParcel(source: Parcel): Merch = Merch(source)
            override fun newArray(size: Int): Array<Merch?> = arrayOfNulls(size)
        }
        /**
         * These are named values for callers to use. This class never compares any of its own
         * fields with them.
         */
        const val HUB = "HUB"
        const val BOUTIQUE = "BOUTIQUE"
    }

    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(displayMode)
        writeString(categoryType)
        writeString(catalogType)
    }
}
