/*
 * Key/label pair for an order's initial state, parcelled as two strings. Unlike FinalState, it
 * offers no grouping of its key.
 */
package com.tortevio.core.repositories.customer.data.order

import android.os.Parcel
import android.os.Parcelable

data class InitialState(
    val key: String,
    val label: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InitialState> {
            override fun createFromParcel(parcel: Parcel): InitialState {
                // The key is read before the label to mirror writeToParcel. The !! throws if
                // either string was written as null.
                val key = parcel.readString()!!
                val label = parcel.readString()!!
                return InitialState(key, label)
            }

            override fun newArray(size: Int): Array<InitialState?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
    }
}
