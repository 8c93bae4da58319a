/*
 * Holds one navigation shop entry as immutable fields and flattens it into an Android Parcel by
 * hand. writeToParcel and CREATOR.createFromParcel must handle the same ten values in constructor
 * order, because a Parcel stores no field names.
 */
package com.tortevio.core.repositories.content.data.navigation

import android.os.Parcel
import android.os.Parcelable

data class NavigationShop constructor(
        val name: String?,

        val childrenCount: Int = 0,

        val order: Int = 0,

        val title: String?,

        val link: String?,

        val categoryId: String?,

        val context: String?,

        val catalogType: String?,

        val displayType: String?,

        val displayedAsUniverse: Boolean
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeInt(childrenCount)
            writeInt(order)
            writeString(title)
            writeString(link)
            writeString(categoryId)
            writeString(context)
            writeString(catalogType)
            writeString(displayType)
            // The boolean is written as an int: true writes 1 and false writes 0. On reading, any
            // nonzero int counts as true.
            writeInt(if (displayedAsUniverse) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<NavigationShop> {
        override fun createFromParcel(parcel: Parcel): NavigationShop {
            return NavigationShop(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NavigationShop?> {
            return arrayOfNulls(size)
        }
    }
}
