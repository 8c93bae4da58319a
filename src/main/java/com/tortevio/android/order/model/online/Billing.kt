/*
 * Carries a single bill number through an Android Parcel; the reader asserts it non-null, so
 * reading a null string throws NullPointerException.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable

data class Billing(val billNumber: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Billing> {
        override fun createFromParcel(source: Parcel) = Billing(source.readString()!!)
        override fun newArray(size: Int): Array<Billing?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(billNumber)
    }
}
