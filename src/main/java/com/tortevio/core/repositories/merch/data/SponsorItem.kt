/*
 * Represents a sponsor entry with optional metadata, an optional reference and a required name. It
 * is parcelled as a marker before each optional part, with the name last.
 */
package com.tortevio.core.repositories.merch.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SponsorItem(
        val metadata: Metadata?,
        val reference: Reference?,
        val name: String
) : Item() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Writing 1 before the nested object and 0 alone for null lets CREATOR choose between
            // decoding metadata and passing null.
            this@SponsorItem.metadata?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)

            this@SponsorItem.reference?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)

            writeString(name)
        }
    }

    companion object CREATOR : Parcelable.Creator<SponsorItem> {
        override fun createFromParcel(parcel: Parcel): SponsorItem = parcel.run {
            // Reads markers and objects in write order; the name is asserted non-null because the
            // writer stores a non-null string.
            SponsorItem(metadata = if (readInt() == 0) null else parcelableCreator<Metadata>().createFromParcel(parcel), reference = if (readInt() == 0) null else Reference.createFromParcel(parcel), name = readString()!!)
        }

        override fun newArray(size: Int): Array<SponsorItem?> = arrayOfNulls(size)
    }
}
