/*
 * Holds delivery tracking details and writes them to a Parcel field by field. createFromParcel
 * reads the same fields back in the same order, so adding or reordering a property means changing
 * both methods together.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable

data class Tracking(
    val label: String?,
    val deliveryType: String?,
    val deliverySubModeCustomerLabel: String?,
    val deliveryModeLabel: String?,
    val trackingUrl: List<String>?,
    val trackingReference: List<String>?,
    val carrierCode: String?,
    val estimatedDeliveryRange: ETARange?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(deliveryType)
        parcel.writeString(deliverySubModeCustomerLabel)
        parcel.writeString(deliveryModeLabel)
        parcel.writeStringList(trackingUrl)
        parcel.writeStringList(trackingReference)
        parcel.writeString(carrierCode)
        // The ETA range goes behind an int flag, 0 for null and 1 before its own fields, so the
        // reader knows whether ETARange data follows.
        if (estimatedDeliveryRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            estimatedDeliveryRange.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Tracking> {
        override fun createFromParcel(parcel: Parcel): Tracking {
            return Tracking(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null; else -> ETARange.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<Tracking?> = arrayOfNulls(size)
    }
}
