/*
 * Parcelable with no fields: writing stores one int and reading consumes one int and discards it.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable

open class MetaData() : Parcelable {

    constructor(parcel: Parcel) : this() {
        // Consumes the int that writeToParcel writes, so later reads from the same parcel start at
        // the right offset.
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetaData> {
        override fun createFromParcel(parcel: Parcel): MetaData {
            return MetaData(parcel)
        }

        override fun newArray(size: Int): Array<MetaData?> {
            return arrayOfNulls(size)
        }
    }

}
