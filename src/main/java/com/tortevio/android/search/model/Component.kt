/*
 * Holds a component's id, name and quantity as nullable strings and moves them through an Android
 * Parcel. All three are written and read in the same order, and nulls pass through without
 * markers.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class Component(
    val id: String?,
    val name: String?,
    val quantity: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(name)
            writeString(quantity)
        }
    }

    companion object CREATOR : Parcelable.Creator<Component> {
        override fun createFromParcel(parcel: Parcel): Component {
            return Component(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Lets Android allocate typed Component arrays when unparcelling.
         */
        override fun newArray(size: Int): Array<Component?> {
            return arrayOfNulls(size)
        }
    }
}
