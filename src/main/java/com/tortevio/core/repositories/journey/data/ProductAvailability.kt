/*
 * Holds a product's pick-up and self availability as strings mapped by Moshi from the JSON keys
 * PICK_UP and SELF. It checks them against the exact value AVAILABLE and parcels both strings in
 * declaration order.
 */
package com.tortevio.core.repositories.journey.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProductAvailability(
    @field:Json(name = "PICK_UP") val pickUp: String,
    @field:Json(name = "SELF") val self: String
): Parcelable {

    /**
     * True when either channel is AVAILABLE; any other value, including different casing, counts
     * as unavailable.
     */
    fun isAvailable(): Boolean {
        return isPickUpAvailable() || isSelfAvailable()
    }

    fun isPickUpAvailable(): Boolean {
        return pickUp == AVAILABLE
    }

    fun isSelfAvailable(): Boolean {
        return self == AVAILABLE
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pickUp)
        parcel.writeString(self)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val AVAILABLE = "AVAILABLE"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductAvailability> {
            override fun createFromParcel(parcel: Parcel): ProductAvailability {
                // The !! throws NullPointerException on a null read; writeToParcel never writes
                // null, because both fields are non-null.
                return ProductAvailability(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ProductAvailability?> {
                return arrayOfNulls(size)
            }
        }
    }
}
