/*
 * Describes how and when an order is delivered, with a required code and an optional date, point
 * of service, shipping address and slot. The two optional custom types are parcelled behind a 1 or
 * 0 presence int. The date goes through Java serialization and the point of service through
 * writeParcelable, and both of those record nulls themselves.
 */
package com.tortevio.core.repositories.customer.data.order

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.journey.data.PointOfService
import java.util.Date

data class Delivery(
        val code: DeliveryCode,
        val date: Date?,
        val pointOfService: PointOfService?,
        val shippingAddress: ShippingAddress?,
        val slot: Slot?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            code.writeToParcel(out, flags)
            writeSerializable(date)
            writeParcelable(pointOfService, flags)
            // The 0 or 1 marker lets the creator decide whether a ShippingAddress body follows,
            // since without it a null could not be told apart from the next field.
            if (shippingAddress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                shippingAddress.writeToParcel(out, flags)
            }
            if (slot == null) {
                writeInt(0)
            } else {
                writeInt(1)
                slot.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Delivery> {
            override fun createFromParcel(parcel: Parcel) =
                    Delivery(
                            DeliveryCode.CREATOR.createFromParcel(parcel),
                            parcel.readSerializable() as Date?,
                            parcel.readParcelable(Delivery::class.java.classLoader),
                            if (parcel.readInt() == 0) null else ShippingAddress.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else Slot.CREATOR.createFromParcel(parcel)
                    )

            override fun newArray(size: Int): Array<Delivery?> = arrayOfNulls(size)
        }
    }
}
