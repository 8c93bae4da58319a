/*
 * Carries an amount, a stock count and a last-update date through a Parcel. Each nullable number
 * is written as an int flag, 0 for absent and 1 for present, followed by its value only when it is
 * present. The date goes through Java serialization, and the creator reads every field back in the
 * order it was written.
 */
package com.tortevio.core.repositories.store.data.product

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class StoreProductPrice(
        val amount: Float?,
        val stock: Long?,
        val lastUpdate: Date?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(this.amount)
        }

        if (this.stock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.stock)
        }

        // writeSerializable accepts null, so the date needs no presence flag, and the reader casts
        // the result back to Date?.
        out.writeSerializable(this.lastUpdate)
    }

    companion object CREATOR : Parcelable.Creator<StoreProductPrice> {
        override fun createFromParcel(parcel: Parcel): StoreProductPrice = StoreProductPrice(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readFloat()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readSerializable() as Date?
        )

        override fun newArray(size: Int): Array<StoreProductPrice?> = arrayOfNulls(size)
    }
}
