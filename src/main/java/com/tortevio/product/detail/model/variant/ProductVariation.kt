/*
 * Holds a label and value pair that ProductVariantDetail nests in its parcel for color and size.
 * Both strings are written label first, then value, and read back in that order; a null string
 * read back makes createFromParcel throw through !!.
 */
package com.tortevio.product.detail.model.variant

import android.os.Parcel
import android.os.Parcelable

data class ProductVariation(
    val label: String,
    val value: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductVariation> {
            override fun createFromParcel(parcel: Parcel): ProductVariation {
                return ProductVariation(
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ProductVariation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes no presence marker of its own, because the enclosing ProductVariantDetail writes that
     * before calling this.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }
}
