/*
 * Holds an optional phone number in parcelable form, written and read back as one nullable string.
 */
package com.tortevio.android.store.model

import android.os.Parcel
import android.os.Parcelable

data class StoreContact(val phone: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
    }

    class Creator : Parcelable.Creator<StoreContact> {
        /**
         * Reads the single string written by writeToParcel, so a null phone survives the round
         * trip.
         */
        override fun createFromParcel(parcel: Parcel) = StoreContact(parcel.readString())

        override fun newArray(size: Int): Array<StoreContact?> = Array(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreContact> = Creator()
    }
}
