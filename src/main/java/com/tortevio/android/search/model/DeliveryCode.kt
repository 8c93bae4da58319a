/*
 * Delivery options that write themselves to a Parcel as their constant name string.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

enum class DeliveryCode : Parcelable {
    SHIPPING,
    PICK_UP,
    SELF;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeliveryCode> {
        override fun createFromParcel(source: Parcel): DeliveryCode {
            // The stored name must match a constant: a null string fails at !! and an unknown name
            // makes valueOf throw IllegalArgumentException.
            return DeliveryCode.valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<DeliveryCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryCode> = Creator()
    }
}
