/*
 * Holds one label and value string of a variation, and copies them to and from a Parcel as two
 * strings in a fixed order.
 */
package com.tortevio.core.repositories.search.data.variant

import android.os.Parcel
import android.os.Parcelable

data class VariationValue(
    val label: String?,
    val value: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VariationValue> {
            // Reads label then value, matching writeToParcel. Parcel's string calls carry null
            // themselves, so unlike Variation's list fields, no presence flag is needed.
            override fun createFromParcel(parcel: Parcel): VariationValue {
                return VariationValue(
                    label = parcel.readString(),
                    value = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VariationValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }
}
