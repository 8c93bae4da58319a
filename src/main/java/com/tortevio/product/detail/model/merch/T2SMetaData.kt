/*
 * Holds an optional tracking id, which Moshi reads from the JSON key "tracking-id", and parcels it
 * as a single string.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class T2SMetaData(
    @Json(name = "tracking-id")
    val trackingId: String?
) : MetaData() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<T2SMetaData> = object : Parcelable.Creator<T2SMetaData> {
            override fun createFromParcel(parcel: Parcel): T2SMetaData {
                // readString gives back the null that writeString stored for a null id, so no
                // presence flag is needed.
                val tempId = parcel.readString()
                return T2SMetaData(tempId)
            }

            override fun newArray(size: Int): Array<T2SMetaData?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(trackingId)
    }

}
