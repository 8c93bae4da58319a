/*
 * Describes a variant by id, with an optional color variation and an optional size variation, and
 * writes it to a Parcel. The id goes first, then for color and then size a 0/1 presence flag
 * followed by that variation's label and value. urlImage and enable are declared in the class
 * body, so they are not written to the parcel and are left out of equals, hashCode and copy. A
 * restored instance has them at null and false.
 */
package com.tortevio.core.repositories.variant.data

import android.os.Parcel
import android.os.Parcelable

data class ProductVariantDetail(
        val id: String,
        val color: ProductVariation?,
        val size: ProductVariation?
) : Parcelable {
    var urlImage: String? = null
    var enable: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        if (color == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            color.writeToParcel(out, flags)
        }
        if (size == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            size.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductVariantDetail> {
        override fun createFromParcel(parcel: Parcel): ProductVariantDetail = ProductVariantDetail(
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ProductVariation.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ProductVariation.CREATOR.createFromParcel(parcel)
                }
        )

        override fun newArray(size: Int): Array<ProductVariantDetail?> = arrayOfNulls(size)
    }
}
