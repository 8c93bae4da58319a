/*
 * Lets a price range with an optional lower and upper bound travel through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must agree step by step. Each bound is preceded by an
 * int flag, 1 when present and 0 when null, and is then handed to PriceRangeInterval's own
 * parceling.
 */
package com.tortevio.core.repositories.search.data.offer

import android.os.Parcel
import android.os.Parcelable

data class PriceRange(val min: PriceRangeInterval?, val max: PriceRangeInterval?):
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is min then max. For example, min present and max null writes 1, then min's fields,
     * then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        min?.let {
            parcel.writeInt(1)
            min.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        max?.let {
            parcel.writeInt(1)
            max.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<PriceRange> {
        override fun createFromParcel(parcel: Parcel): PriceRange {
            // The second test is written as != 0 but means the same as the first: a 0 flag yields
            // null.
            return PriceRange(if(parcel.readInt() == 0) null else PriceRangeInterval.CREATOR.createFromParcel(parcel), if (parcel.readInt() != 0) PriceRangeInterval.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<PriceRange?> {
            return arrayOfNulls(size)
        }
    }
}
