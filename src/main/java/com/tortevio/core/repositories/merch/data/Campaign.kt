/*
 * Campaign can travel through an Android Parcel with any of its fields null. Each nullable object
 * or list is written after an int flag, 0 for null and 1 for present, and a list also writes its
 * size before its elements. The Parcel constructor must read the fields in the same order that
 * writeToParcel writes them: attributes, id, metadata, products, type.
 */
package com.tortevio.core.repositories.merch.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Campaign(
    val attributes: Attributes?,
    val id: String?,
    val metadata: Metadata?,
    val products: List<Product>?,
    val type: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Attributes.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Metadata>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<Product>().apply {
            // The size is read once, as the loop bound, and that many products are then decoded; a
            // stored size of 3 gives three createFromParcel calls.
            for (i in 0 until parcel.readInt()) {
                this.add(parcelableCreator<Product>().createFromParcel(parcel))
            }
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes ahead of the elements so that the reader knows how many products to
            // decode.
            parcel.writeInt(products.size)
            products.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Campaign> {
            override fun createFromParcel(parcel: Parcel): Campaign {
                return Campaign(parcel)
            }

            override fun newArray(size: Int): Array<Campaign?> {
                return arrayOfNulls(size)
            }
        }
    }
}
