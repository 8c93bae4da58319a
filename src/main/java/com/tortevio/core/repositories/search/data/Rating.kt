/*
 * Carries an optional average score and an optional review count, and parcels each one as a
 * presence flag followed by its value.
 */
package com.tortevio.core.repositories.search.data

import android.os.Parcel
import android.os.Parcelable

data class Rating(
    val overallRating: Double? = 0.0,
    val totalReviewCount: Int? = 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for null, or 1 and then the value, so a null value comes back as null.
        if (overallRating == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(overallRating)
        }
        if (totalReviewCount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(totalReviewCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rating> {
        override fun createFromParcel(parcel: Parcel): Rating {
            // Reads in write order, a flag and a double, then a flag and an int; for example
            // (null, 5) is read as 0, then 1 and 5.
            return Rating(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Rating?> {
            return arrayOfNulls(size)
        }
    }
}
