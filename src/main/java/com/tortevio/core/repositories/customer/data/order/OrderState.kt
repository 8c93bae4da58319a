/*
 * Simplified order status used by Order.isInProgress and isAvailable. It is parcelled by constant
 * name, so reordering the constants keeps parcels readable, but renaming one breaks them.
 */
package com.tortevio.core.repositories.customer.data.order

import android.os.Parcel
import android.os.Parcelable

enum class OrderState : Parcelable {
    VALIDATING,
    PREPARING,
    AWAITING_PREPARATION,
    PREPARING_LAD,
    PREPARING_DRIVE,
    AVAILABLE,
    WITHDRAW,
    SHIPPED,
    DELIVERED,
    CANCELING,
    CANCELED,
    UNKNOWN;

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderState> {
            override fun createFromParcel(parcel: Parcel): OrderState =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<OrderState?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
