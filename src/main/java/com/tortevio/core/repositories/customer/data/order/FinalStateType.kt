/*
 * Coarse groups that FinalState.getStateType maps final-state keys onto, with OTHER for any key
 * that no group lists. Parcelled by constant name.
 */
package com.tortevio.core.repositories.customer.data.order

import android.os.Parcel
import android.os.Parcelable

enum class FinalStateType : Parcelable {
    REGISTER,
    PREPARING,
    AVAILABLE,
    PROGRESS_DELIVERY,
    DELIVERED,
    OTHER;

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FinalStateType> {
            override fun createFromParcel(parcel: Parcel): FinalStateType =
                FinalStateType.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<FinalStateType?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
