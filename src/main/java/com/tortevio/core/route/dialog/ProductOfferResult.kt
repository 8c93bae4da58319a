/*
 * Returns the outcome of a product offer choice as a Parcelable; its one variant, ProductSelected,
 * stores a product id and its offer ids.
 */
package com.tortevio.core.route.dialog

import android.os.Parcel
import android.os.Parcelable

sealed class ProductOfferResult : Parcelable {
    data class ProductSelected(
        val productId: String, val offersIds: List<String>
    ) : ProductOfferResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // createFromParcel reads the string and then the list in this same order and asserts
            // that both are non-null, which holds because both properties have non-null types.
            parcel.writeString(productId)
            parcel.writeStringList(offersIds)
        }

        class ProductSelectedCreator : Parcelable.Creator<ProductSelected> {
            override fun createFromParcel(parcel: Parcel): ProductSelected {
                return ProductSelected(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<ProductSelected?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductSelected> = ProductSelectedCreator()
        }
    }
}
