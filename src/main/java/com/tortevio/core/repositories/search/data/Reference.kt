/*
 * Holds an optional type and value pair and parcels them as two nullable strings.
 */
package com.tortevio.core.repositories.search.data

import android.os.Parcel
import android.os.Parcelable

data class Reference(val type: String?, val value: String?): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reference> {
        /**
         * Reads type and then value, the same order writeToParcel writes them; changing the order
         * on either side would swap the fields.
         */
        override fun createFromParcel(parcel: Parcel): Reference {
            return Reference(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Reference?> {
            return arrayOfNulls(size)
        }
    }
}
