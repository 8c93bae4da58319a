/*
 * A postal address with nullable parts, parcelled by hand. Two mappers build it from other address
 * types by copying the same five fields.
 */
package com.tortevio.android.store.model.place

import android.os.Parcel
import android.os.Parcelable
import fr.tortevio.mobileapps.store.shared.v0.AppPlacePointOfServiceAddress
import com.tortevio.core.repositories.journey.data.Address as JourneyAddress

data class Address(
    val line1: String?,
    val zipCode: String?,
    val city: String?,
    val streetNumber: String?,
    val street: String?
) : Parcelable {

    /**
     * One display line, "12 rue Haute, 59000 Lille"; line1 falls back to street.
     */
    fun format(): String = listOfNotNull(line1 ?: street, listOfNotNull(zipCode, city).joinToString(" ")).joinToString(", ")

    override fun describeContents(): Int = 0

    /**
     * Five strings are written in constructor order; createFromParcel reads them by position, so
     * reordering either side silently swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(line1)
        parcel.writeString(zipCode)
        parcel.writeString(city)
        parcel.writeString(streetNumber)
        parcel.writeString(street)
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address = Address(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}

fun JourneyAddress.toAddress(): Address = Address(line1, zipCode, city, streetNumber, street)

/**
 * This is the same copy as the mapper above, but this source type spells its postcode field
 * zipcode.
 */
fun AppPlacePointOfServiceAddress.toAddress(): Address = Address(line1, zipcode, city, streetNumber, street)
