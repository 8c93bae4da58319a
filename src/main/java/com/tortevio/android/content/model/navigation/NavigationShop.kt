/*
 * Holds one shop navigation entry that can be passed through an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in that same
 * order to rebuild an equal instance. The boolean travels as an Int.
 */
package com.tortevio.android.content.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class NavigationShop(
    val name: String?,
    val childrenCount: Int = 0,
    val order: Int = 0,
    val title: String?,
    val link: String?,
    val categoryId: String?,
    val context: String?,
    val displayType: String?,
    val displayedAsUniverse: Boolean
) : Parcelable {

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where the Android framework looks for it
         * when it unparcels the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationShop> = Creator()
    }

    class Creator : Parcelable.Creator<NavigationShop> {
        /**
         * The reads must follow writeToParcel's order exactly, because Parcel values are
         * positional and not keyed.
         */
        override fun createFromParcel(parcel: Parcel): NavigationShop {
            return NavigationShop(
                name = parcel.readString(),
                childrenCount = parcel.readInt(),
                order = parcel.readInt(),
                title = parcel.readString(),
                link = parcel.readString(),
                categoryId = parcel.readString(),
                context = parcel.readString(),
                displayType = parcel.readString(),
                displayedAsUniverse = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NavigationShop?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeInt(childrenCount)
            writeInt(order)
            writeString(title)
            writeString(link)
            writeString(categoryId)
            writeString(context)
            writeString(displayType)
            // Written as 1 or 0; createFromParcel treats any nonzero value as true.
            writeInt(if (displayedAsUniverse) 1 else 0)
        }

    }
}
