/*
 * Delivery method of a sub-order, carried across Android parcels by constant name, so the
 * parcelled form does not depend on declaration order.
 */
package com.tortevio.core.repositories.customer.data.order

import android.os.Parcel
import android.os.Parcelable

enum class DeliveryCode : Parcelable {
    SHIPPING,
    PICK_UP,
    SELF,
    UNKNOWN;

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryCode> {
            override fun createFromParcel(parcel: Parcel): DeliveryCode =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<DeliveryCode?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(this.name)
}
