/*
 * Records one status string with its ZonedDateTime, either possibly null. Both are parceled as a
 * string followed by a serialized timestamp and read back in that order.
 */
package com.tortevio.order.azure.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class AzureStatus(
    val status: String? = null,
    val at: ZonedDateTime? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeSerializable(at)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AzureStatus> = StatusCreator()
    }

    class StatusCreator : Parcelable.Creator<AzureStatus> {

        /**
         * Arguments evaluate left to right, so the string is read before the timestamp, as
         * written.
         */
        override fun createFromParcel(parcel: Parcel) = AzureStatus(parcel.readString(), parcel.readSerializable() as ZonedDateTime?)

        override fun newArray(size: Int): Array<AzureStatus?> = arrayOfNulls(size)

    }
}
