/*
 * Holds a list of AppFilterUi entries and an optional result count, and parcels them in a fixed
 * layout. writeToParcel writes the entry count, then each entry, then the count's presence flag
 * and its value. Creator reads in exactly that order, so a change on either side must be mirrored
 * on the other.
 */
package com.tortevio.core.route.activity

import android.os.Parcel
import android.os.Parcelable

data class Filters(val filters: List<AppFilterUi>, val numberOfResults: Int?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size comes first so createFromParcel knows how many entries to rebuild through
        // AppFilterUi.CREATOR.
        parcel.writeInt(filters.size)

        filters.forEach {
            it.writeToParcel(parcel, flags)
        }

        // presence flag, followed by the value when present
        if (numberOfResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfResults)
        }
    }

    class Creator : Parcelable.Creator<Filters> {
        override fun createFromParcel(parcel: Parcel): Filters {
            val filterListSize = parcel.readInt()

            val filterList = ArrayList<AppFilterUi>(filterListSize)

            (0 until filterListSize).forEach { _ ->
                filterList.add(AppFilterUi.CREATOR.createFromParcel(parcel))
            }

            // For example, a count of 12 is written as 1, 12 and read back as 12. A null is
            // written as a single 0, so the second readInt never runs.
            val numberOfResults = if (parcel.readInt() == 0) null else parcel.readInt()

            return Filters(filterList, numberOfResults)
        }

        override fun newArray(size: Int): Array<Filters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filters> = Creator()
    }
}
