/*
 * A tax line made of an id, a rate and an amount, carried through an Android Parcel. The Amount is
 * nested inline in the same parcel rather than written as a separate parcelable entry.
 */
package com.tortevio.core.repositories.search.data

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.data.Amount

data class Taxe(
    val id: String,
    val rate: Double,
    val value: Amount
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(rate)
        // Amount writes its own fields right after the rate, so createFromParcel must read it with
        // Amount.CREATOR at this same position.
        value.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Taxe> {
        override fun createFromParcel(parcel: Parcel): Taxe {
            return Taxe(
                parcel.readString()!!,
                parcel.readDouble(),
                Amount.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Taxe?> {
            return arrayOfNulls(size)
        }
    }
}
