/*
 * Describes a card linked to an account, with activation and lock flags, an optional number and an
 * optional Owner, and parcels it by hand. Booleans go out as ints 1 or 0, and the owner is
 * preceded by a presence int, so a null owner writes nothing more.
 */
package com.tortevio.android.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class LinkedLoyaltyCard(
    val activated: Boolean,
    val locked: Boolean,
    val number: String?,
    val accountId: Int,
    val owner: Owner?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (activated) 1 else 0)
        dest.writeInt(if (locked) 1 else 0)
        dest.writeString(number)
        dest.writeInt(accountId)
        if (owner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            owner.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkedLoyaltyCard> = object : Parcelable.Creator<LinkedLoyaltyCard> {

            override fun createFromParcel(source: Parcel): LinkedLoyaltyCard {
                val activated = source.readInt() != 0
                val locked = source.readInt() != 0
                val number = source.readString()
                val accountId = source.readInt()
                // Any nonzero marker counts as present: a 1 makes the Owner's own fields be read
                // next, while 0 leaves the owner null.
                val ownerBit = source.readInt()
                val owner = if (ownerBit == 0) null else Owner.CREATOR.createFromParcel(source)
                return LinkedLoyaltyCard(activated, locked, number, accountId, owner)
            }

            override fun newArray(size: Int): Array<LinkedLoyaltyCard?> = arrayOfNulls(size)
        }
    }
}
