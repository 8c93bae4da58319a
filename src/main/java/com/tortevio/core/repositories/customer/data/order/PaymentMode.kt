/*
 * Parcelable payment-mode record whose fields are all nullable. writeToParcel and CREATOR must use
 * the same order: an int flag for amount, then Amount's own data if present, then code, label,
 * platform and type as strings. Changing that sequence on one side only would misread every later
 * field.
 */
package com.tortevio.core.repositories.customer.data.order

import android.os.Parcel
import android.os.Parcelable

import com.tortevio.core.data.Amount
import kotlinx.parcelize.parcelableCreator

data class PaymentMode(

        val amount: Amount?,
        val code: String?,
        val label: String?,
        val platform: String?,
        val type: String?
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMode> = object : Parcelable.Creator<PaymentMode> {
            override fun createFromParcel(parcel: Parcel): PaymentMode {
                // Reads in the exact order writeToParcel wrote. A leading 0 means amount was null
                // and no Amount data follows, so the next read is code.
                return PaymentMode(
                    amount = if (parcel.readInt() == 0) null else parcelableCreator<Amount>().createFromParcel(parcel),
                    code = parcel.readString(),
                    label = parcel.readString(),
                    platform = parcel.readString(),
                    type = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PaymentMode?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The flag tells createFromParcel whether Amount's data follows: 1 means it does, 0 means
        // skip straight to the strings.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            amount.writeToParcel(parcel, flags)
        }
        parcel.writeString(code)
        parcel.writeString(label)
        parcel.writeString(platform)
        parcel.writeString(type)
    }

}
