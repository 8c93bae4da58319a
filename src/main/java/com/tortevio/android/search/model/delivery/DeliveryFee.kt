/*
 * Holds three optional integers (from, to and amount) and makes them Parcelable. writeToParcel and
 * createFromParcel must keep the same field order and flag layout.
 */
package com.tortevio.android.search.model.delivery

import android.os.Parcel
import android.os.Parcelable

data class DeliveryFee(
    val from: Int?,
    val to: Int?,
    val amount: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable field is written as a presence flag: 0 for null, or 1 followed by the
        // value. This way null survives the round trip instead of turning into 0.
        if (from == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(from)
        }
        if (to == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(to)
        }
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amount)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryFee> {
        override fun createFromParcel(parcel: Parcel): DeliveryFee {
            // Each read mirrors the write order. For example, a null from was written as a single
            // 0, so only that flag is read before moving on to the next field.
            val from = if (parcel.readInt() == 0) null else parcel.readInt()
            val to = if (parcel.readInt() == 0) null else parcel.readInt()
            val amount = if (parcel.readInt() == 0) null else parcel.readInt()
            return DeliveryFee(from, to, amount)
        }

        override fun newArray(size: Int): Array<DeliveryFee?> {
            return arrayOfNulls(size)
        }
    }
}
