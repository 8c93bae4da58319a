/*
 * Parcels the shop scope by hand: writeToParcel writes id then name, and CREATOR reads two strings
 * back in that same order, so the write and read sides must change together.
 */
package com.tortevio.core.route.fragment

import android.os.Parcel
import android.os.Parcelable

/**
 * The shop a product list is scoped to: its context id and its display name.
 */
data class ShopContextParameter(val id: String?, val name: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Either value may be null; writeString and readString carry a null through unchanged.
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopContextParameter> {
            override fun createFromParcel(parcel: Parcel): ShopContextParameter =
                ShopContextParameter(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<ShopContextParameter?> = arrayOfNulls(size)
        }
    }
}
