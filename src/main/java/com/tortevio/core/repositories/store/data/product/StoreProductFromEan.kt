/*
 * Carries a name and an optional price through an Android Parcel. writeToParcel writes the name,
 * then an int presence flag for the price, then the price's own fields. createFromParcel must read
 * these back in exactly that order.
 */
package com.tortevio.core.repositories.store.data.product

import android.os.Parcel
import android.os.Parcelable

data class StoreProductFromEan(
        val name: String?,
        val price: StoreProductPrice?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        // A 0 flag means no price follows, and 1 means the price's fields follow inline. The
        // reader checks this flag before it builds a price.
        if (this.price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.price.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoreProductFromEan> {
        override fun createFromParcel(parcel: Parcel): StoreProductFromEan = StoreProductFromEan(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    StoreProductPrice.CREATOR.createFromParcel(parcel)
                }
        )

        override fun newArray(size: Int): Array<StoreProductFromEan?> = arrayOfNulls(size)
    }
}
