/*
 * Packs a delivery term into an Android Parcel and rebuilds it from one. Each nullable field is
 * written behind an int presence flag, 0 for null and 1 for present. Each list writes its size
 * after the flag, followed by every element's own parcel data. Creator must read the values in
 * exactly the order writeToParcel writes them.
 */
package com.tortevio.android.search.model.delivery

import android.os.Parcel
import android.os.Parcelable

data class DeliveryTerm(
    val capacityThreshold: Int?, val totalThreshold: Int?,
    val deliveryFees: List<DeliveryFee>?, val serviceFee: List<ServiceFee>?):
    Parcelable
{

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (capacityThreshold == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(capacityThreshold)
        }
        if (totalThreshold == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(totalThreshold)
        }
        if (deliveryFees == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // An empty list writes flag 1 and size 0, so it comes back as an empty list rather
            // than null.
            out.writeInt(deliveryFees.size)
            deliveryFees.forEach { it.writeToParcel(out, flags) }
        }
        if (serviceFee == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(serviceFee.size)
            serviceFee.forEach { it.writeToParcel(out, flags) }
        }
    }

    class Creator : Parcelable.Creator<DeliveryTerm> {
        /**
         * Kotlin evaluates constructor arguments left to right, which keeps these reads in step
         * with the write order.
         */
        override fun createFromParcel(parcel: Parcel) = DeliveryTerm(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else mutableListOf<DeliveryFee>().apply {
                // The until range is built once, so the size is read a single time before any
                // element is read.
                for (i in 0 until parcel.readInt()) add(DeliveryFee.CREATOR.createFromParcel(parcel))
            },
            if (parcel.readInt() == 0) null else mutableListOf<ServiceFee>().apply {
                for (i in 0 until parcel.readInt()) add(ServiceFee.CREATOR.createFromParcel(parcel))
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<DeliveryTerm?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryTerm> = Creator()
    }
}
