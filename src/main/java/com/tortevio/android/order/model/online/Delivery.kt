/*
 * Delivery details of an online order travel through an Android Parcel: the secondary constructor
 * reads fields in the same order writeToParcel writes them, and CREATOR rebuilds instances through
 * it.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.journey.data.PointOfService
import java.time.ZonedDateTime

data class Delivery(
    val code: DeliveryCode?,
    val dropOffPointName: String?,
    val date: ZonedDateTime?,
    val pointOfService: PointOfService?,
    val shippingAddress: ShippingAddress?,
    val slot: Slot?,
    val tracking: Tracking?
) : Parcelable {
    // Nullable nested parcelables are preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DeliveryCode.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readSerializable() as ZonedDateTime?,
        parcel.readParcelable(Delivery::class.java.classLoader),
        if (parcel.readInt() == 0) null else ShippingAddress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Slot.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Tracking.CREATOR.createFromParcel(parcel)
    ) {
    }

    companion object CREATOR : Parcelable.Creator<Delivery> {
        override fun createFromParcel(parcel: Parcel) = Delivery(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Delivery>(size)
    }

    /**
     * The write order must match the reading constructor field for field (code flag, name, date,
     * point of service, then the address, slot and tracking flags); moving any step shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            code.writeToParcel(parcel, flags)
        }
        parcel.writeString(dropOffPointName)
        // ZonedDateTime goes through Java serialization, which carries null itself, so no presence
        // flag comes before it.
        parcel.writeSerializable(date)
        // writeParcelable records the class name ahead of the object, or marks null, so the
        // constructor reads it back with a class loader instead of a flag.
        parcel.writeParcelable(pointOfService, flags)
        if (shippingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shippingAddress.writeToParcel(parcel, flags)
        }
        if (slot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            slot.writeToParcel(parcel, flags)
        }
        if (tracking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tracking.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
