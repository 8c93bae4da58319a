/*
 * Carries an offer's availability window strings, an optional status and an optional stock count,
 * and parcels them field by field. A 0/1 flag comes before each nullable non-string value so the
 * CREATOR knows whether to read that value.
 */
package com.tortevio.core.repositories.search.data.offer

import android.os.Parcel
import android.os.Parcelable

data class Availability(
        val starts: String?,
        val ends: String?,
        val endlife: String?,
        val status: AvailabilityStatus?,
        val stock: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(starts)
        parcel.writeString(ends)
        parcel.writeString(endlife)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Status travels as its enum constant name and is rebuilt with valueOf, which throws
            // for a name that matches no constant.
            parcel.writeString(status.name)
        }
        if (stock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stock)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Availability> {
        override fun createFromParcel(parcel: Parcel): Availability {
            return Availability(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else AvailabilityStatus.valueOf(
                            parcel.readString()!!),
                    if(parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<Availability?> {
            return arrayOfNulls(size)
        }
    }
}
