/*
 * A Parcelable tax entry holding an id, a rate and an Amount, written as a string, then a double,
 * then the nested Amount parcelable.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.data.Amount

data class Taxe(val id: String, val rate: Double, val value: Amount) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(rate)
        parcel.writeParcelable(value, flags)
    }

    companion object CREATOR : Parcelable.Creator<Taxe> {
        override fun createFromParcel(parcel: Parcel): Taxe {
            // Reads in write order. The !! calls throw if the id or the Amount comes back null,
            // and Taxe's class loader lets readParcelable find the Amount class.
            return Taxe(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readParcelable<Amount>(Taxe::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<Taxe?> {
            return arrayOfNulls(size)
        }
    }
}
