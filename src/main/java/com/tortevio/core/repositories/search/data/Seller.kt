/*
 * Seller data that can be passed through an Android Parcel. writeToParcel flattens the four fields
 * in a fixed order, and the CREATOR companion reads them back in that same order to rebuild the
 * object.
 */
package com.tortevio.core.repositories.search.data

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.journey.data.ActiveContextType

data class Seller(
    val external: Boolean,
    val id: String,
    val name: String,
    val type: ActiveContextType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean travels as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (external) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(name)
        // The enum is stored by constant name, so renaming a constant makes valueOf throw on data
        // written before the rename.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Seller> {
        override fun createFromParcel(parcel: Parcel): Seller {
            return Seller(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                ActiveContextType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Seller?> {
            return arrayOfNulls(size)
        }
    }
}
