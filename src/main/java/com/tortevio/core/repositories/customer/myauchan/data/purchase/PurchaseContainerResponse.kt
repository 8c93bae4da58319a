/*
 * Wraps one PurchaseResponse under result and parcels it by delegating straight to that response,
 * with no marker of its own.
 */
package com.tortevio.core.repositories.customer.myauchan.data.purchase

import android.os.Parcel
import android.os.Parcelable

data class PurchaseContainerResponse(val result: PurchaseResponse) : Parcelable {
    constructor(parcel: Parcel) : this(
            (
                    PurchaseResponse.CREATOR.createFromParcel(parcel)
                    )
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel bytes are therefore identical to a bare PurchaseResponse, and the constructor
        // reads them with PurchaseResponse's creator.
        result.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseContainerResponse> {
        override fun createFromParcel(parcel: Parcel): PurchaseContainerResponse {
            return PurchaseContainerResponse(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseContainerResponse?> {
            return arrayOfNulls(size)
        }
    }

}
