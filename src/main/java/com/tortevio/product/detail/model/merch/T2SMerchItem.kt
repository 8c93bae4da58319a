/*
 * Parcels a merchandising item made of T2S areas and passes the areas and the fixed "T2S" label to
 * MerchItem. The areas list is written as a presence flag, then a count and each area through
 * writeParcelable. CREATOR reads them back in that order.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable

data class T2SMerchItem(
    override val areas: List<T2SArea>?,
) : MerchItem(areas, "T2S") {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<T2SMerchItem> = object : Parcelable.Creator<T2SMerchItem> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): T2SMerchItem {
                val test = parcel.readInt()
                // A zero flag gives back null. An empty list arrives as flag 1 with size 0 and
                // becomes an empty list.
                val ptAreas = if (test != 0) {
                    val size = parcel.readInt()
                    val temp = ArrayList<T2SArea?>(size)
                    for (i in 0 until size) {
                        // Each area was written with its class name, which this class's loader
                        // resolves to find the matching creator.
                        val tempArea = parcel.readParcelable<T2SArea>(T2SMerchItem::class.java.classLoader)
                        temp.add(tempArea)
                    }
                    temp as List<T2SArea>
                } else null
                return T2SMerchItem(ptAreas)
            }

            override fun newArray(size: Int): Array<T2SMerchItem?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (areas == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(areas.size)
            areas.forEach {
                out.writeParcelable(it, flags)
            }
        }
    }
}
