/*
 * Holds one purchase record, with Moshi mapping two snake_case store fields, and copies it to and
 * from an Android Parcel. writeToParcel and the Parcel constructor must keep the same field order,
 * since the parcel carries no field names. The linked loyalty card goes last, behind an int
 * presence flag, and LoyaltyCard's own creator reads it.
 */
package com.tortevio.core.repositories.customer.myauchan.data.purchase

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.customer.data.loyaltyCard.LoyaltyCard
import com.squareup.moshi.Json

data class Purchase(val identifier: String,
        val type: PurchaseType,
        val date: String,
        val status: String?,
        val canal: String,
        val amount: Float,
        @field:Json(name = "store_identifier")
        val storeIdentifier: String,
        @field:Json(name = "store_designation")
        val storeDesignation: String,
        val loyaltyId: String,
        var loyaltyCardLinked: LoyaltyCard?) : Parcelable {
    /**
     * Every non-null string is unwrapped with !!, so a null there throws; only status may come
     * back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            PurchaseType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            // A leading 0 marks a missing linked card
            if (parcel.readInt() == 0) null else LoyaltyCard.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(type.name)
        parcel.writeString(date)
        parcel.writeString(status)
        parcel.writeString(canal)
        parcel.writeFloat(amount)
        parcel.writeString(storeIdentifier)
        parcel.writeString(storeDesignation)
        parcel.writeString(loyaltyId)
        // Copied to a local so the null check smart-casts the mutable property.
        val loyaltyCardLinked = this.loyaltyCardLinked
        if (loyaltyCardLinked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loyaltyCardLinked.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Purchase> {
        override fun createFromParcel(parcel: Parcel): Purchase {
            return Purchase(parcel)
        }

        override fun newArray(size: Int): Array<Purchase?> {
            return arrayOfNulls(size)
        }
    }
}
