/*
 * Carries a city reference, a list of DeliveryHours and a reference, and flattens them into a
 * Parcel in this order: string, item count, each item through its own writeToParcel, then string.
 */
package com.tortevio.android.config.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.tortevio.core.remoteconfig.data.DeliveryHours

data class DeliveryReference(
    @Json(name = "CityReference")
    val cityReference: String,
    @Json(name = "DeliveryHours")
    val deliveryHours: List<DeliveryHours>,
    @Json(name = "Reference")
    val reference: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DeliveryReference> {
        override fun createFromParcel(parcel: Parcel) = DeliveryReference(
            cityReference = parcel.readString()!!,
            deliveryHours = buildList {
                // The count read first says how many DeliveryHours records to read, and zero
                // yields an empty list.
                repeat(parcel.readInt()) {
                    add(DeliveryHours.CREATOR.createFromParcel(parcel))
                }
            },
            reference = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<out DeliveryReference?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(cityReference)
        // Writing the size before the items lets the reader know where the list ends and the last
        // string begins.
        writeInt(deliveryHours.size)
        deliveryHours.forEach {
            it.writeToParcel(this, flags)
        }
        writeString(reference)
    }

}
