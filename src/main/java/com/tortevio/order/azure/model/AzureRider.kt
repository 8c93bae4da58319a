/*
 * Describes a rider with contact details, an optional position and a status history, mapped from
 * snake_case JSON keys by Moshi and parceled field by field. writeToParcel and RiderCreator must
 * stay in step: five strings, then flagged lat and lon, then the counted status list. Adding or
 * reordering a field means changing both sides.
 */
package com.tortevio.order.azure.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AzureRider(
    val id: String? = null,
    @Json(name = "full_name")
    val fullName: String? = null,
    @Json(name = "contact_number")
    val contactNumber: String? = null,
    @Json(name = "bridge_code")
    val bridgeCode: String? = null,
    @Json(name = "bridge_number")
    val bridgeNumber: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    @Json(name = "status_log")
    val statusLog: List<AzureStatus> = emptyList(),
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fullName)
        parcel.writeString(contactNumber)
        parcel.writeString(bridgeCode)
        parcel.writeString(bridgeNumber)

        // Doubles cannot carry null, so each coordinate gets a 0/1 presence flag; a null lat
        // writes only 0 and no double.
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }

        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }

        // Statuses are written inline after the count, with no class name, so the reader must
        // rebuild them through AzureStatus.CREATOR.
        parcel.writeInt(statusLog.size)
        statusLog.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AzureRider> = RiderCreator()
    }

    class RiderCreator : Parcelable.Creator<AzureRider> {

        override fun createFromParcel(parcel: Parcel): AzureRider {
            val id: String? = parcel.readString()
            val fullName: String? = parcel.readString()
            val contactNumber: String? = parcel.readString()
            val bridgeCode: String? = parcel.readString()
            val bridgeNumber: String? = parcel.readString()
            // A 0 flag means the double was never written, so it must not be read here.
            val lat: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            val lon: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()

            val statusLogSize = parcel.readInt()
            val statusLog = ArrayList<AzureStatus>(statusLogSize)
            for (i in 0 until statusLogSize) {
                statusLog.add(AzureStatus.CREATOR.createFromParcel(parcel))
            }

            return AzureRider(id, fullName, contactNumber, bridgeCode, bridgeNumber, lat, lon, statusLog)
        }

        override fun newArray(size: Int): Array<AzureRider?> = arrayOfNulls(size)

    }
}
