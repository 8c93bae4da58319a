/*
 * Holds three strings for a pass and lets Android parcel them. writeToParcel writes redirectUrl,
 * saveUrl and jwt in that order, and the nested Creator, published through the static CREATOR
 * field, reads them back in that same order.
 */
package com.tortevio.android.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class Passkit(
    val redirectUrl: String,
    val saveUrl: String,
    val jwt: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(redirectUrl)
        parcel.writeString(saveUrl)
        parcel.writeString(jwt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Passkit> {
        override fun createFromParcel(parcel: Parcel): Passkit {
            // Every property is non-null, so each read asserts with !! and throws if the parcel
            // holds null in that slot.
            return Passkit(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Passkit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Passkit> = Creator()
    }
}
