/*
 * Lists the states an order can report and parcels each constant as its name string.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable

enum class FinalStateType : Parcelable {
    REGISTER,
    PREPARING,
    AVAILABLE,
    PROGRESS_DELIVERY,
    DELIVERED,
    WITHDRAW,
    CANCELING,
    CANCELED,
    OTHER;

    companion object CREATOR : Parcelable.Creator<FinalStateType> {
        /**
         * valueOf needs an exact constant name, so a null or unmatched name throws instead of
         * falling back to OTHER.
         */
        override fun createFromParcel(parcel: Parcel): FinalStateType =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<FinalStateType>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }
}
