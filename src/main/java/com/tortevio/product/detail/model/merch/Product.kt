/*
 * Parcelable pair of an optional Reference and a type string. writeToParcel writes a 0 or 1
 * presence flag, then the reference if present, then the type; the parcel constructor reads in
 * that same order, so both must change together.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable

open class Product(val reference: Reference?, val type: String?) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            Reference.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (reference == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reference.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

}
