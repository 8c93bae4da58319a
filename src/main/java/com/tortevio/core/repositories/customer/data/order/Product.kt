/*
 * Parcelable order line with an id, a quantity and a reference, written and read as string, int,
 * string in that fixed order. writeToParcel and CREATOR must change together if a field is added
 * or reordered.
 */
package com.tortevio.core.repositories.customer.data.order

import android.os.Parcel
import android.os.Parcelable

data class Product(val id:String,
                   val quantity: Int,
                   val reference:String): Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            // The !! throws if a null string is read, so id and reference must be non-null in the
            // parcel.
            override fun createFromParcel(parcel: Parcel): Product {
                return Product(
                    id = parcel.readString()!!,
                    quantity = parcel.readInt(),
                    reference = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(quantity)
        parcel.writeString(reference)
    }
}
