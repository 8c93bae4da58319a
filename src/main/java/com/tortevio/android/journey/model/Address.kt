/*
 * Holds a postal address whose zip code maps from the JSON key zipcode through Moshi, renders a
 * short lowercased summary, and writes itself to a Parcel. The six strings go in field order,
 * followed by the elevator flag behind a presence int, and the Creator reads them back in that
 * same order.
 */
package com.tortevio.android.journey.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import com.squareup.moshi.Json

data class Address(
        val line1: String? = null,
        @Json(name = "zipcode")
        val zipCode: String? = null,
        val city: String? = null,
        val streetNumber: String? = null,
        val street: String? = null,
        val country: String? = null,
        val hasElevator: Boolean? = false
) : Parcelable {

    override fun toString(): String {
        // Uses line1, or street when line1 is null, lowercased in the default locale. For example,
        // line1 "1 Main St", zip 59000 and city Lille give "1 main st, 59000, Lille"; null parts
        // print as null.
        return "${(line1 ?: street)?.lowercase(Locale.getDefault())}, $zipCode, $city"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(line1)
        parcel.writeString(zipCode)
        parcel.writeString(city)
        parcel.writeString(streetNumber)
        parcel.writeString(street)
        parcel.writeString(country)
        // A presence flag precedes the nullable value
        if (hasElevator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasElevator) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // The reads must follow the same sequence as the writes in writeToParcel, since the
            // Parcel carries no field names.
            return Address(
                    line1 = parcel.readString(),
                    zipCode = parcel.readString(),
                    city = parcel.readString(),
                    streetNumber = parcel.readString(),
                    street = parcel.readString(),
                    country = parcel.readString(),
                    hasElevator = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }

}
