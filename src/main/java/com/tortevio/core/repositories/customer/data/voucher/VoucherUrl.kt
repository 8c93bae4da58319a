/*
 * Wraps a single URL string and writes it to a Parcel as one string. Reading it back asserts the
 * string is non-null, so a null in that slot throws, which keeps the url property non-null as its
 * type requires.
 */
package com.tortevio.core.repositories.customer.data.voucher

import android.os.Parcel
import android.os.Parcelable

data class VoucherUrl(
    val url: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VoucherUrl> {
        override fun createFromParcel(parcel: Parcel): VoucherUrl {
            return VoucherUrl(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VoucherUrl?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }
}
