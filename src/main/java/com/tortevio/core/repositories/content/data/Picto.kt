/*
 * A pictogram record that can be passed through an Android Parcel. writeToParcel and CREATOR must
 * handle the same fields in the same order, and the optional AppIcon is preceded by a presence
 * flag.
 */
package com.tortevio.core.repositories.content.data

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
        val weight: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(alt)
            // A 0 or 1 flag records whether an AppIcon follows, so the reader knows whether to
            // decode one. AppIcon writes its own fields inline at this point.
            if (appIcon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                appIcon.writeToParcel(out, flags)
            }
            // Any change to the order of these writes needs the same change in createFromParcel,
            // or fields are read into the wrong slots.
            writeString(code)
            writeString(createdAt)
            writeString(id)
            writeString(lastModifiedAt)
            writeString(name)
            writeString(title)
            writeString(typename)
            writeInt(version)
            writeInt(weight)
        }
    }

    companion object CREATOR : Parcelable.Creator<Picto> {
        override fun createFromParcel(parcel: Parcel): Picto {
            return parcel.run {
                Picto(
                        readString()!!,
                        if (readInt() == 0) null else AppIcon.CREATOR.createFromParcel(parcel),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt(),
                        readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<Picto?> {
            return arrayOfNulls(size)
        }
    }
}
