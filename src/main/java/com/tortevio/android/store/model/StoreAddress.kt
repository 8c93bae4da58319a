/*
 * Holds a store's address text and optional coordinates in parcelable form. The strings go through
 * writeString and readString, which carry null. Each Double is preceded by an int flag: 0 means
 * null, and 1 is followed by the value. The Creator reads the fields back in the same order they
 * were written.
 */
package com.tortevio.android.store.model

import android.os.Parcel
import android.os.Parcelable

data class StoreAddress(
    val line: String?,
    val zipCode: String?,
    val city: String?,
    val latitude: Double?,
    val longitude: Double?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(line)
        dest.writeString(zipCode)
        dest.writeString(city)
        // For example, latitude 48.5 writes 1 and then 48.5, while null writes only 0, so the
        // reader must not read a double after a 0.
        latitude.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeDouble(it)
            }
        }
        longitude.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeDouble(it)
            }
        }
    }

    class Creator : Parcelable.Creator<StoreAddress> {
        /**
         * For a coordinate, a flag of 0 gives null and any other flag reads the double that
         * follows.
         */
        override fun createFromParcel(parcel: Parcel) = StoreAddress(
            line = parcel.readString(),
            zipCode = parcel.readString(),
            city = parcel.readString(),
            latitude = parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            longitude = parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        )

        override fun newArray(size: Int): Array<StoreAddress?> = Array(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreAddress> = Creator()
    }
}
