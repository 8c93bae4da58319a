/*
 * Holds optional lower and upper ZonedDateTime bounds and moves them through an Android Parcel by
 * Java serialization; the nested creator rebuilds them in write order.
 */
package com.tortevio.order.azure.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class AzureDeliveryEta(
    val lower: ZonedDateTime? = null,
    val upper: ZonedDateTime? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(lower)
        parcel.writeSerializable(upper)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AzureDeliveryEta> = DeliveryEtaCreator()
    }

    class DeliveryEtaCreator : Parcelable.Creator<AzureDeliveryEta> {

        /**
         * Kotlin evaluates arguments left to right, so the first read fills lower and the second
         * fills upper, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel) = AzureDeliveryEta(parcel.readSerializable() as ZonedDateTime?, parcel.readSerializable() as ZonedDateTime?)

        override fun newArray(size: Int): Array<AzureDeliveryEta?> = arrayOfNulls(size)

    }
}
