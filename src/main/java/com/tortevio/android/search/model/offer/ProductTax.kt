/*
 * Describes one tax on a product by type, amount and unit. It is parcelled so that the constructor
 * reads back the same sequence that writeToParcel produces.
 */
package com.tortevio.android.search.model.offer

import android.os.Parcel
import android.os.Parcelable

import com.tortevio.core.data.Amount

data class ProductTax(
    val id: ProductTaxType?,
    val value: Amount?,
    val unit: String?
) : Parcelable {

    /**
     * The tax type uses a 0/1 presence flag followed by its constant name. The value goes through
     * writeParcelable/readParcelable, which carry null themselves, so it needs no flag.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) {
            null
        } else {
            ProductTaxType.valueOf(source.readString()!!)
        },
        source.readParcelable(ProductTax::class.java.classLoader),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(id.name)
        }
        dest.writeParcelable(value, flags)
        dest.writeString(unit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductTax> = object : Parcelable.Creator<ProductTax> {
            override fun createFromParcel(source: Parcel): ProductTax = ProductTax(source)
            override fun newArray(size: Int): Array<ProductTax?> = arrayOfNulls(size)
        }
    }
}
