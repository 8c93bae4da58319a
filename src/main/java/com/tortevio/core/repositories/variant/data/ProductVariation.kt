/*
 * Holds a label/value pair and writes it to a Parcel as two strings in that order.
 * createFromParcel reads them back in the same order. Both properties are non-null, so !! throws
 * if the parcel holds a null string.
 */
package com.tortevio.core.repositories.variant.data

import android.os.Parcel
import android.os.Parcelable

data class ProductVariation(
        val label: String,
        val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<ProductVariation> {
        override fun createFromParcel(parcel: Parcel): ProductVariation = ProductVariation(
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ProductVariation?> = arrayOfNulls(size)
    }

}
