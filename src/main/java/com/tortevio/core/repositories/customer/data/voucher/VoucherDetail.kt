/*
 * Describes one voucher by id, number, validity window and URLs. It writes these to a Parcel in a
 * fixed order: two strings, the two dates as serialized objects, then a count followed by each
 * VoucherUrl.
 */
package com.tortevio.core.repositories.customer.data.voucher

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class VoucherDetail(
    val id: String,
    val number: String,
    val validFrom: Date,
    val validTo: Date,
    val url: List<VoucherUrl>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VoucherDetail> {
        /**
         * Reads in the same order writeToParcel writes. Each readString!! throws on a null string,
         * and each cast throws if the serialized value is not a Date.
         */
        override fun createFromParcel(parcel: Parcel): VoucherDetail {
            return VoucherDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                MutableList(parcel.readInt()) { _ ->
                    VoucherUrl.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<VoucherDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(number)
        parcel.writeSerializable(validFrom)
        parcel.writeSerializable(validTo)
        // The size must come before the items so MutableList on the reading side makes exactly
        // that many entries.
        parcel.writeInt(url.size)
        url.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
