/*
 * Parcelable wrapper for one nullable name: its whole parcel form is that single string, so a
 * reader must consume exactly one readString per instance.
 */
package com.tortevio.core.repositories.search.data.selling

import android.os.Parcel
import android.os.Parcelable

data class SellingStructure (
        val name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellingStructure> {
        override fun createFromParcel(parcel: Parcel): SellingStructure {
            // readString yields null when null was written, so a missing name is kept.
            return SellingStructure(parcel.readString())
        }

        override fun newArray(size: Int): Array<SellingStructure?> {
            return arrayOfNulls(size)
        }
    }
}
