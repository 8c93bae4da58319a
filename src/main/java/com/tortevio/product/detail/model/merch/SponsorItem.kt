/*
 * Describes a sponsor with optional metadata, an optional reference and a required name, and
 * writes them to a Parcel in that order.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable

data class SponsorItem(
    val metadata: CriteoMetadata?,
    val reference: Reference?,
    val name: String
) : Item() {

    companion object CREATOR : Parcelable.Creator<SponsorItem> {
        override fun createFromParcel(parcel: Parcel): SponsorItem {
            // Each optional part is preceded by a 0/1 flag. A 0 means null and nothing follows; a
            // 1 means the nested object's fields follow inline and are read with its own
            // createFromParcel.
            return SponsorItem(
                if (parcel.readInt() == 0)
                    null
                else CriteoMetadata.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else Reference.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SponsorItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when {
            metadata == null -> {
                dest.writeInt(0)
            }

            else -> {
                dest.writeInt(1)
                metadata.writeToParcel(dest, flags)
            }
        }

        when {
            reference == null -> {
                dest.writeInt(0)
            }

            else -> {
                dest.writeInt(1)
                reference.writeToParcel(dest, flags)
            }
        }

        // Name is non-null and is read back with a non-null assertion.
        dest.writeString(name)
    }
}
