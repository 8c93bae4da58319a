/*
 * Item is an open parcelable base with a format and a type string, and its format defaults to
 * SPONSOR. The format is written as a presence flag followed by the enum constant's name, then
 * type is written, and the Parcel constructor reads them back in that order.
 */
package com.tortevio.core.repositories.merch.data

import android.os.Parcel
import android.os.Parcelable

open class Item(
    val format: FormatItemType? = FormatItemType.SPONSOR,
    val type: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else FormatItemType.valueOf(parcel.readString()!!) },
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
            format.let { if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            } }
            parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val FORMAT_MODAL = "modalFormat"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
