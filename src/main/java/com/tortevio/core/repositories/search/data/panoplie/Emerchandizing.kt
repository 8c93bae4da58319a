/*
 * Holds an optional Collection and parcels it behind a presence flag. writeToParcel writes 0 or 1
 * and then, only when the collection is present, its fields inline. createFromParcel reads them
 * back in the same order.
 */
package com.tortevio.core.repositories.search.data.panoplie

import android.os.Parcel
import android.os.Parcelable

data class Emerchandizing (
    val collection: Collection?
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (collection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing inline rather than through writeParcelable stores no class name, so the
            // reader has to call Collection.createFromParcel directly.
            collection.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Emerchandizing> {
        override fun createFromParcel(parcel: Parcel): Emerchandizing {
            // A leading 0 marks a missing collection
            return Emerchandizing(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The collection's string list starts right after the flag, matching the
                    // inline write.
                    Collection.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<Emerchandizing?> {
            return arrayOfNulls(size)
        }
    }

}
