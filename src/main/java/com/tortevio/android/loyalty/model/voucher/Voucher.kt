/*
 * Moves a nullable timestamp and a list of voucher details through a Parcel. The list is written
 * as a count followed by each detail's own fields, and Creator rebuilds it by reading the count
 * and calling VoucherDetail's creator that many times.
 */
package com.tortevio.android.loyalty.model.voucher

import android.os.Parcel
import android.os.Parcelable

data class Voucher(
    val timestamp: String?,
    val vouchers: List<VoucherDetail> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timestamp)
        // The count must come before the items so the reader knows how many records follow, for
        // example 2 followed by two detail records; an empty list writes only 0.
        parcel.writeInt(vouchers.size)
        vouchers.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher {
            return Voucher(
                parcel.readString(),
                List(parcel.readInt()) { _ ->
                    VoucherDetail.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<Voucher?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = Creator()
    }
}
