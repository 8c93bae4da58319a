/*
 * Carries an optional longitude and latitude as a Parcelable, writing each coordinate behind a
 * presence flag that the private constructor reads back in the same order.
 */
package com.tortevio.core.repositories.journey.data

import android.os.Parcel
import android.os.Parcelable

data class Location(
        val longitude: Double? = 0.0,
        val latitude: Double? = 0.0
) : Parcelable {
    /**
     * Must read longitude before latitude; a flag of 0 means null, and any other value means a
     * double follows.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() != 0) parcel.readDouble() else null) {
    }

    /**
     * Prints longitude before latitude, e.g. 2.5,48.1; a null coordinate shows as null.
     */
    override fun toString(): String {
        return "$longitude,$latitude"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(longitude == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }


        if(latitude == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }

}
