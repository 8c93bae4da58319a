/*
 * Defines the parcelable outcome of product substitution; its ProductSelected case carries the
 * chosen product id and its offer ids.
 */
package com.tortevio.core.route.dialog

import android.os.Parcel
import android.os.Parcelable

sealed class ProductSubstitutionResult : Parcelable {

    data class ProductSelected(val productId: String, val offersIds: List<String>) :
        ProductSubstitutionResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productId)
            parcel.writeStringList(offersIds)
        }

        companion object CREATOR : Parcelable.Creator<ProductSelected> {
            override fun createFromParcel(parcel: Parcel): ProductSelected {
                // createStringArrayList rebuilds the list that writeStringList wrote; an empty
                // list comes back empty, and !! would throw only if the list had been written as
                // null.
                return ProductSelected(parcel.readString()!!, parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<ProductSelected?> {
                return arrayOfNulls(size)
            }
        }
    }
}
