/*
 * Carries one product variant (an id, an optional color and size, an enabled flag and an optional
 * image URL) across Android Parcels. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: id, color, size, enable, urlImage. Each nullable ProductVariation is
 * preceded by an int marker, 0 for null and 1 for present.
 */
package com.tortevio.product.detail.model.variant

import android.os.Parcel
import android.os.Parcelable

data class ProductVariantDetail(
    val id: String,
    val color: ProductVariation?,
    val size: ProductVariation?,
    val enable: Boolean = false,
    val urlImage: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductVariantDetail> {
            override fun createFromParcel(parcel: Parcel): ProductVariantDetail {
                // Reads the fields in the order writeToParcel wrote them. The int before each
                // variation decides whether a ProductVariation follows, and a null id string makes
                // readString()!! throw.
                return ProductVariantDetail(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ProductVariation.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else ProductVariation.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductVariantDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A lone 0 stands for a missing color; 1 is followed by the variation's own label and
        // value.
        color.also {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        size.also {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // Booleans are written as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeString(urlImage)
    }
}
