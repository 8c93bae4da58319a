/*
 * Holds the five strings needed to create a loyalty card and carries them through a Parcel.
 * writeToParcel writes them in constructor order, and CREATOR reads them back in that same order.
 */
package com.tortevio.core.repositories.loyalty.data

import android.os.Parcel
import android.os.Parcelable

data class CreateLoyaltyCard(
    /** The secret code of the card. */
    val pinCode: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val rcwId: String
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * This order is the contract with createFromParcel, since reordering only one side would
     * silently swap the field values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(pinCode)
            writeString(email)
            writeString(firstName)
            writeString(lastName)
            writeString(rcwId)
        }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateLoyaltyCard> =
            object : Parcelable.Creator<CreateLoyaltyCard> {
                // Each string is forced non-null with !!, so a null read throws
                // NullPointerException and no card is built.
                override fun createFromParcel(parcel: Parcel) =
                    CreateLoyaltyCard(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
        
                override fun newArray(size: Int): Array<CreateLoyaltyCard?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
