/*
 * Carries a product substitution bottom sheet's arguments across a Parcel: three required strings
 * and an optional displayType. Fields are written and read back in declaration order.
 */
package com.tortevio.core.route.dialog

import android.os.Parcel
import android.os.Parcelable

data class ProductSubstitutionBottomSheetDialogArgs(
    val productId: String,
    val pageType: String,
    val pageSubType: String,
    val displayType: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(pageType)
        parcel.writeString(pageSubType)
        parcel.writeString(displayType)
    }

    companion object CREATOR : Parcelable.Creator<ProductSubstitutionBottomSheetDialogArgs> {
        override fun createFromParcel(parcel: Parcel): ProductSubstitutionBottomSheetDialogArgs {
            // Reads in write order; the first three use !! because their non-null fields never
            // write null, while displayType may come back null.
            return ProductSubstitutionBottomSheetDialogArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ProductSubstitutionBottomSheetDialogArgs?> {
            return arrayOfNulls(size)
        }
    }
}
