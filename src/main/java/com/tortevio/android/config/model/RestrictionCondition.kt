/*
 * Pairs a string value with a ConditionType and parcels both as strings.
 */
package com.tortevio.android.config.model

import android.os.Parcel
import android.os.Parcelable

class RestrictionCondition(
    val value: String,
    val conditionType: ConditionType,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RestrictionCondition> {
        /**
         * The type travels by its enum name, so valueOf throws IllegalArgumentException when the
         * name matches no ConditionType constant, for example after a rename.
         */
        override fun createFromParcel(parcel: Parcel) =
            RestrictionCondition(parcel.readString()!!, ConditionType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<out RestrictionCondition?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(value)
        writeString(conditionType.name)
    }
}
