/*
 * Holds a label and value, either possibly null, that travel through a Parcel as two strings;
 * Creator must read them in the order writeToParcel writes them.
 */
package com.tortevio.android.search.model.variant

import android.os.Parcel
import android.os.Parcelable

data class VariationValue(val label: String?, val value: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<VariationValue> {
        /**
         * Left-to-right argument evaluation reads the label before the value.
         */
        override fun createFromParcel(parcel: Parcel) = VariationValue(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<VariationValue>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariationValue> = Creator()
    }
}
