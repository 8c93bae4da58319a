/*
 * Holds an average rating and a review count, both nullable, and flattens them into an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must use the same field order: overallRating
 * first, then totalReviewCount, each behind its own flag.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class Rating(
    val overallRating: Double? = 0.0,
    val totalReviewCount: Int? = 0
) :
    Parcelable {

    // Each nullable field is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (overallRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(overallRating)
        }
        if (totalReviewCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalReviewCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rating> {
        override fun createFromParcel(parcel: Parcel): Rating {
            // Each flag is read before its value, and takeIf turns a 0 flag into null so no value
            // is read, which keeps the second field's reads lined up.
            return Rating(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<Rating?> {
            return arrayOfNulls(size)
        }
    }
}
