/*
 * Parcelable state of a linked loyalty card, with an optional nested Owner. The two Booleans are
 * stored as ints, 1 or 0, and read back as true for any non-zero value. The owner is preceded by a
 * presence flag so the reader knows whether Owner fields follow.
 */
package com.tortevio.core.repositories.customer.data.loyaltyCard

import android.os.Parcel
import android.os.Parcelable

data class LinkedLoyaltyCard(
    val activated: Boolean,
    val locked: Boolean,
    val number: String,
    val accountId: Int,
    val owner: Owner? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (activated) 1 else 0)
        parcel.writeInt(if (locked) 1 else 0)
        parcel.writeString(number)
        parcel.writeInt(accountId)
        // Flag 0 means no Owner data follows. Flag 1 means Owner writes its own fields next, and
        // createFromParcel reads them back through Owner.CREATOR.
        if (owner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            owner.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkedLoyaltyCard> {
            override fun createFromParcel(parcel: Parcel) = LinkedLoyaltyCard(
                activated = parcel.readInt() != 0,
                locked = parcel.readInt() != 0,
                number = parcel.readString()!!,
                accountId = parcel.readInt(),
                owner = if (parcel.readInt() == 0) null else Owner.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<LinkedLoyaltyCard>(size)
        }
    }
}
