package com.tortevio.android.loyalty.model.voucher

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDateTime

/**
 * Describes one voucher: a required id, an optional number and image id, and an optional validity
 * window. Strings are parcelled as plain strings, and both dates go through Java serialization.
 * Creator reads the fields back in the order writeToParcel wrote them.
 */
data class VoucherDetail(
    val id: String,
    val number: String?,
    val bigImageId: String?,
    val validFrom: LocalDateTime?,
    val validTo: LocalDateTime?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(number)
        parcel.writeString(bigImageId)
        // writeSerializable accepts null, and readSerializable then returns null, so a missing
        // date survives the round trip.
        parcel.writeSerializable(validFrom)
        parcel.writeSerializable(validTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VoucherDetail> {
        override fun createFromParcel(parcel: Parcel): VoucherDetail {
            // The reads must stay in the same order as the writes, and id throws if its slot held
            // null.
            return VoucherDetail(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as LocalDateTime?,
                parcel.readSerializable() as LocalDateTime?
            )
        }

        override fun newArray(size: Int): Array<VoucherDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherDetail> = Creator()
    }
}
