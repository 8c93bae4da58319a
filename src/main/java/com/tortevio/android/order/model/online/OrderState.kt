/*
 * Lists the states an order can be in and makes each state parcelable by its constant name.
 */
package com.tortevio.android.order.model.online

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
    UNKNOWN ;


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name is written rather than the ordinal, so reordering constants does not change
        // what is read back.
        parcel.writeString(this.name)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OrderState> {
                // valueOf throws IllegalArgumentException for a name that is not one of these
                // constants. The !! throws on a null string.
                override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
                override fun newArray(size: Int): Array<OrderState?> = arrayOfNulls(size)
            }
    }

}
