/*
 * Parcels a merchandising item with optional campaigns, products, metadata and reference.
 * writeToParcel writes each field in a fixed order: a presence flag (0 or 1), then, for lists, a
 * count and the elements. CREATOR reads the fields back in that same order, so the two sides must
 * change together.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable

data class T2SItem(
    val campaigns: List<Campaign>?,
    val products: List<T2SProduct>?,
    val metadata: T2SMetaData?,
    val reference: Reference?
) : Item() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<T2SItem> = object : Parcelable.Creator<T2SItem> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): T2SItem {
                // A zero flag restores null, not an empty list, so null and empty stay distinct.
                // An empty list is written as 1 then 0 and comes back as an empty ArrayList.
                val cmpCheck = parcel.readInt()
                val camps = if (cmpCheck != 0) {
                    val size = parcel.readInt()
                    val temp = ArrayList<Campaign>(size)
                    for (i in 0 until size) {
                        // Campaigns are written bare through writeToParcel, with no class name, so
                        // they are rebuilt directly through Campaign.CREATOR.
                        temp.add(Campaign.CREATOR.createFromParcel(parcel))
                    }
                    temp
                } else null
                val prdCheck = parcel.readInt()
                val products = if (prdCheck != 0) {
                    val size = parcel.readInt()
                    val temp = ArrayList<T2SProduct?>(size)
                    for (i in 0 until size) {
                        // Products were written with writeParcelable, which records the class name
                        // first, so readParcelable needs a loader to find its creator.
                        temp.add(parcel.readParcelable(T2SItem::class.java.classLoader))
                    }
                    temp as List<T2SProduct>
                } else null
                val metaCheck = parcel.readInt()
                val metaData =
                    if (metaCheck != 0) T2SMetaData.CREATOR.createFromParcel(parcel) else null
                val refCheck = parcel.readInt()
                val ref = if (refCheck != 0) Reference.CREATOR.createFromParcel(parcel) else null
                return T2SItem(camps, products, metaData, ref)
            }

            override fun newArray(size: Int): Array<T2SItem?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * For example, null campaigns, two products, no metadata and a reference write 0, 1, 2,
     * product, product, 0, 1, reference.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (campaigns == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(campaigns.size)
            campaigns.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (products == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(products.size)
            products.forEach {
                out.writeParcelable(it, flags)
            }
        }
        if (metadata == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            metadata.writeToParcel(out, flags)
        }
        if (reference == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            reference.writeToParcel(out, flags)
        }
    }

}
