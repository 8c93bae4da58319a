/*
 * Pairs an optional delivery ETA with a rider list mapped from JSON by Moshi and flattens both
 * into a Parcel by hand; the creator reads the fields back in exactly the write order.
 */
package com.tortevio.order.azure.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AzureLocation(
    @Json(name = "delivery_eta")
    val deliveryEta: AzureDeliveryEta? = null,
    val riders: List<AzureRider> = emptyList(),
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 or 1 flag tells the reader whether inline ETA fields follow.
        if (deliveryEta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryEta.writeToParcel(parcel, flags)
        }

        // The count comes first so the reader knows how many rider blocks follow: two riders write
        // 2, then two rider records.
        parcel.writeInt(riders.size)
        riders.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AzureLocation> = LocationCreator()
    }

    class LocationCreator : Parcelable.Creator<AzureLocation> {

        override fun createFromParcel(parcel: Parcel): AzureLocation {
            val deliveryEta: AzureDeliveryEta? = if (parcel.readInt() == 0) null else AzureDeliveryEta.CREATOR.createFromParcel(parcel)

            val ridersSize = parcel.readInt()
            val ridersList = ArrayList<AzureRider>(ridersSize)
            for (i in 0 until ridersSize) {
                ridersList.add(AzureRider.CREATOR.createFromParcel(parcel))
            }
            return AzureLocation(deliveryEta, ridersList)
        }

        override fun newArray(size: Int): Array<AzureLocation?> = arrayOfNulls(size)

    }
}
