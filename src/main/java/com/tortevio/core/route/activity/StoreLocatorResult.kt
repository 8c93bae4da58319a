/*
 * Sealed Parcelable result whose only case, StoreSelected, is a stateless singleton: it writes one
 * placeholder int and comes back as the same instance when read.
 */
package com.tortevio.core.route.activity

import android.os.Parcel
import android.os.Parcelable

sealed class StoreLocatorResult : Parcelable {

    object StoreSelected : StoreLocatorResult() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        class StoreSelectedCreator : Parcelable.Creator<StoreSelected> {
            override fun createFromParcel(source: Parcel): StoreSelected {
                // Reads back the int that writeToParcel wrote, so the parcel position stays
                // aligned, before returning the singleton.
                source.readInt()
                return StoreSelected
            }

            override fun newArray(size: Int): Array<StoreSelected?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Declared on the object itself so that it compiles to a static CREATOR field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoreSelected> = StoreSelectedCreator()
    }
}
