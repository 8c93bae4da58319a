/*
 * Enumerates delivery kinds and parcels each constant as its name string, so reading rebuilds it
 * with valueOf.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable

enum class DeliveryCode : Parcelable {
    SHIPPING,
    PICK_UP,
    SELF,
    UNKNOWN;

    companion object CREATOR : Parcelable.Creator<DeliveryCode> {
        /**
         * A null name, or one with no matching constant, throws rather than mapping to UNKNOWN.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryCode = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<DeliveryCode>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents() = 0
}
