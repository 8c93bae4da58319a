package com.tortevio.android.store.model

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.data.MonetaryAmount
import kotlinx.parcelize.parcelableCreator

/**
 * A fuel sold at the store and its price. The type is written by enum constant name.
 */
data class Fuel(
    val type: FuelType,
    val amount: MonetaryAmount
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        amount.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<Fuel> {
        override fun createFromParcel(parcel: Parcel): Fuel = Fuel(
            type = FuelType.valueOf(parcel.readString()!!),
            amount = parcelableCreator<MonetaryAmount>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Fuel?> = arrayOfNulls(size)
    }
}
