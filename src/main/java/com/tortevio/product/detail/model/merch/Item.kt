/*
 * Base parcelable merchandising item with a format string, defaulting to "SPONSOR", and an
 * optional type. writeToParcel writes format and then type, and CREATOR reads them back in that
 * order.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable

open class Item(
    val format: String? = "SPONSOR",
    val type: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(format)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Item> {

        const val FORMAT_MODAL = "ModalFormat"

        /**
         * This always builds a plain Item, never a subclass, so it restores only format and type.
         */
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
