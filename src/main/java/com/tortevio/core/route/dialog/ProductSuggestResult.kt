/*
 * Defines the parcelable outcome of product suggestion, shaped like the substitution result:
 * ProductSelected holds a product id and its offer ids.
 */
package com.tortevio.core.route.dialog

import android.os.Parcel
import android.os.Parcelable

sealed class ProductSuggestResult : Parcelable {

    data class ProductSelected(val productId: String, val offersIds: List<String>) :
        ProductSuggestResult() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The id is written before the list, and createFromParcel reads them in that same order;
         * swapping either side would misread the parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productId)
            parcel.writeStringList(offersIds)
        }

        companion object CREATOR : Parcelable.Creator<ProductSelected> {
            override fun createFromParcel(parcel: Parcel): ProductSelected {
                return ProductSelected(parcel.readString()!!, parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<ProductSelected?> {
                return arrayOfNulls(size)
            }
        }
    }
}
