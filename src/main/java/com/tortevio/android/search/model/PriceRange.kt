/*
 * Pairs a min and a max PriceRangeInterval and parcels them back to back with no marker between
 * them. Each interval's CREATOR must therefore consume exactly what its writeToParcel wrote.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class PriceRange(val min: PriceRangeInterval, val max: PriceRangeInterval) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        min.writeToParcel(dest, flags)
        max.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceRange> {
            // Kotlin evaluates arguments left to right, so the first interval read becomes min and
            // the second becomes max, which matches the write order.
            override fun createFromParcel(source: Parcel) = PriceRange(
                    PriceRangeInterval.CREATOR.createFromParcel(source),
                    PriceRangeInterval.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<PriceRange>(size)
        }
    }
}
