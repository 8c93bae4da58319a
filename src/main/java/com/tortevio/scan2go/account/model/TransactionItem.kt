/*
 * Models one purchased line with prices, VAT fields and an optional discount, and writes it to and
 * reads it from a Parcel. At construction the discount text is parsed into whichever numeric field
 * its type selects. For those types, the object's amounts therefore follow discount, not the
 * floats passed in.
 */
package com.tortevio.scan2go.account.model

import android.os.Parcel
import android.os.Parcelable

data class TransactionItem(
    val quantity: Int,
    val label: String,
    val price: String,
    val totalPrice: String,
    val discount: String?,
    val discountType: DiscountType?,
    val code: String,
    val tvaRate: String,
    val tvaValue: String,
    var fidelityAmount: Float, // Replaced by the amount parsed from `discount` when `discountType` == CREDIT_OF_POINTS
    var discountAmount: Float // Replaced by the amount parsed from `discount` when `discountType` == DISCOUNT
) : Parcelable {
    init {
        // Parses the discount as the detail total does: "1,20 EUR" gives 1.2, while null, an empty
        // token or non-numeric text gives 0.
        val parsedDiscount = discount
            ?.split(" ")
            ?.getOrNull(0)
            ?.replace(",",".")
            ?.toFloatOrNull() ?: 0f
        // Any other case, including a null type, leaves both floats as they were passed.
        when(discountType) {
            DiscountType.CREDIT_OF_POINTS -> fidelityAmount = parsedDiscount
            DiscountType.DISCOUNT -> discountAmount = parsedDiscount
            else -> {}
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionItem> {
            // Because init also runs here, a parceled fidelityAmount or discountAmount is replaced
            // again by the value parsed from discount for the matching type.
            override fun createFromParcel(parcel: Parcel) = TransactionItem(
                quantity = parcel.readInt(),
                label = parcel.readString()!!,
                price = parcel.readString()!!,
                totalPrice = parcel.readString()!!,
                discount = parcel.readString(),
                discountType = parcel.takeIf {
                    // A nonzero flag means the enum name follows. Zero means no name was written,
                    // so the type is null.
                    it.readInt() != 0
                }?.let {
                    DiscountType.valueOf(it.readString()!!)
                },
                code = parcel.readString()!!,
                tvaRate = parcel.readString()!!,
                tvaValue = parcel.readString()!!,
                fidelityAmount = parcel.readFloat(),
                discountAmount = parcel.readFloat(),
            )
            override fun newArray(size: Int) = arrayOfNulls<TransactionItem>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        parcel.writeString(label)
        parcel.writeString(price)
        parcel.writeString(totalPrice)
        parcel.writeString(discount)
        // Writes 1 and then the enum name when a type exists, or only 0, matching the flag read in
        // createFromParcel. Every field must keep this exact order on both sides.
        parcel.writeInt(discountType?.let {
            1
        } ?: 0 )
        discountType?.let {
            parcel.writeString(it.name)
        }
        parcel.writeString(code)
        parcel.writeString(tvaRate)
        parcel.writeString(tvaValue)
        parcel.writeFloat(fidelityAmount)
        parcel.writeFloat(discountAmount)
    }
}
