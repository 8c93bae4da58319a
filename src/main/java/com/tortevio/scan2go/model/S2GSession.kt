/*
 * Holds a session's store, customer, card and trip state and flattens it into a Parcel so it can
 * be passed between Android components. writeToParcel and Creator.createFromParcel must keep the
 * same order: five strings, an int flag, then the enum name.
 */
package com.tortevio.scan2go.model

import android.os.Parcel
import android.os.Parcelable

/* ktlint-disable */
data class S2GSession(
    val storeParameter: String,
    var sessionId: String,
    val lastName: String,
    val firstName: String,
    var cardNumber: String,
    var isAuchanMinuteMode: Boolean,
    var statusTrip: StatusTripType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Card numbers starting with "099" are not linked to a loyalty card
    val isLinkWithLoyaltyCard: Boolean
        get() = !cardNumber.startsWith("099")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeParameter)
        parcel.writeString(sessionId)
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        parcel.writeString(cardNumber)
        // The Boolean is written as an Int, 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isAuchanMinuteMode) 1 else 0)
        // The enum is stored by its name, so valueOf throws IllegalArgumentException if a constant
        // is renamed or removed.
        parcel.writeString(statusTrip.name)
    }

    class Creator : Parcelable.Creator<S2GSession> {
        override fun createFromParcel(parcel: Parcel): S2GSession {
            return S2GSession(
                storeParameter = parcel.readString()!!,
                sessionId = parcel.readString()!!,
                lastName = parcel.readString()!!,
                firstName = parcel.readString()!!,
                cardNumber = parcel.readString()!!,
                isAuchanMinuteMode = parcel.readInt() != 0,
                statusTrip = StatusTripType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<S2GSession?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs to rebuild parcelled
         * instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<S2GSession> = Creator()
    }
}
