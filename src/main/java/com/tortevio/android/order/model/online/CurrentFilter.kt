/*
 * Holds a lastPage and page pair of ints and parcels them as two ints in that order.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable

data class CurrentFilter(val lastPage: Int,
                         val page: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CurrentFilter> {
        override fun createFromParcel(source: Parcel): CurrentFilter {
            val lastPage = source.readInt()
            val page = source.readInt()
            return CurrentFilter(lastPage, page)
        }

        override fun newArray(size: Int): Array<CurrentFilter?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * The reader must take lastPage first and then page, otherwise the two values swap without any
     * error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(lastPage)
        writeInt(page)
    }
}
