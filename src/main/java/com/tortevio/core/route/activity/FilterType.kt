/*
 * Lists filter kinds that parcel themselves by name. writeToParcel writes the constant's name and
 * Creator reads it back with valueOf, so both sides must share the same set of constant names.
 */
package com.tortevio.core.route.activity

import android.os.Parcel
import android.os.Parcelable

enum class FilterType : Parcelable {
    BOOLEAN,
    SEARCH,
    DEFAULT,
    RANGE,
    CATEGORIES,
    RATING,
    BRAND;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<FilterType> {
        override fun createFromParcel(parcel: Parcel): FilterType {
            // A name not found in this enum makes valueOf throw, and a null string fails the !!
            // before that.
            return FilterType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FilterType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterType> = Creator()
    }
}
