/*
 * Holds a timestamp, a list of voucher details and a loyalty card. It writes them to a Parcel as a
 * string, a count followed by each voucher, and then the card, and createFromParcel reads them
 * back in that same order.
 */
package com.tortevio.core.repositories.customer.data.voucher

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.customer.data.loyaltyCard.LoyaltyCard

data class Voucher(
    val timestamp: String,
    val vouchers: List<VoucherDetail>,
    var loyaltyCard: LoyaltyCard
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Voucher> {

        override fun createFromParcel(parcel: Parcel): Voucher {
            // The non-null assertion throws if the parcel holds a null string here.
            val timestamp = parcel.readString()!!
            return Voucher(
                timestamp,
                vouchers = MutableList(parcel.readInt()) { _ ->
                    VoucherDetail.CREATOR.createFromParcel(parcel)
                },
                LoyaltyCard.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Voucher?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timestamp)
        // The count comes first so the reader knows how many VoucherDetail entries to read.
        parcel.writeInt(vouchers.size)
        vouchers.forEach { voucher ->
            voucher.writeToParcel(parcel, flags)
        }
        loyaltyCard.writeToParcel(parcel, flags)
    }
}
