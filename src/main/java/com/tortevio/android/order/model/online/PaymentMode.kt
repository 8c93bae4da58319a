/*
 * Holds one payment used for an order, an amount plus descriptive strings, and parcels it field by
 * field.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.data.Amount

/**
 * Payment mode.
 */
data class PaymentMode constructor(
    val amount :Amount?,
    val code :String?,
    val label :String?,
    val platform :String?,
    val type :String?
) : Parcelable {

    /**
     * Reads fields in the same order that writeToParcel writes them: amount, code, label,
     * platform, type. Any of the strings may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PaymentMode::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the class name with the amount, so the classloader passed to
        // readParcelable can rebuild it. A null amount is restored as null.
        parcel.writeParcelable(amount, flags)
        parcel.writeString(code)
        parcel.writeString(label)
        parcel.writeString(platform)
        parcel.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMode> {
            override fun createFromParcel(parcel: Parcel) = PaymentMode(parcel)
            override fun newArray(size: Int): Array<PaymentMode?> = arrayOfNulls(size)
        }
    }
}
