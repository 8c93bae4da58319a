/*
 * Holds one content item with an optional app icon and makes it Parcelable by hand. writeToParcel
 * writes the fields in a fixed order, and Creator reads them back in that same order. The CREATOR
 * field exposes that Creator to the platform.
 */
package com.tortevio.android.content.model

import android.os.Parcel
import android.os.Parcelable

data class Picto(
    val alt: String,
    val appIcon: AppIcon?,
    val code: String,
    val createdAt: String,
    val id: String,
    val lastModifiedAt: String,
    val name: String,
    val title: String,
    val typename: String,
    val version: Int,
    val weight: Int
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(alt)
        // A 1 or 0 flag comes before the optional icon so the reader knows whether icon data
        // follows.
        if(appIcon !=null){
            dest.writeInt(1)
            appIcon.writeToParcel(dest,flags)
        }else dest.writeInt(0)
        dest.writeString(code)
        dest.writeString(createdAt)
        dest.writeString(id)
        dest.writeString(lastModifiedAt)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(typename)
        // createFromParcel must read in exactly this order; moving one write shifts every later
        // field.
        dest.writeInt(version)
        dest.writeInt(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Picto> {
        override fun createFromParcel(parcel: Parcel): Picto {
            return Picto(
                    parcel.readString()!!,
                    if(parcel.readInt() == 0) null else AppIcon.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Picto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Picto> = Creator()
    }
}
