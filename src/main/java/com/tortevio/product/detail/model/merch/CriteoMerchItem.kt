/*
 * Wraps a list of Criteo areas as a merch item, passing the type string "CRITEO" to MerchItem.
 * When parcelled, it writes a 0/1 null flag. Flag 1 is followed by a count and then each area as a
 * Parcelable.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable

data class CriteoMerchItem(
    override val areas: List<CriteoArea>?
): MerchItem(areas, "CRITEO") {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(areas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(areas.size)
            areas.forEach { parcel.writeParcelable(it, flags) }
        }
    }


    companion object CREATOR : Parcelable.Creator<CriteoMerchItem> {

        override fun createFromParcel(parcel: Parcel): CriteoMerchItem {
            // For flag 1, the count tells how many areas follow; a count of 2 reads two CriteoArea
            // values with this class's loader.
            val areas: MutableList<CriteoArea>? = if(parcel.readInt() == 0) null else {
                val areasCount = parcel.readInt()
                val products = mutableListOf<CriteoArea>()
                (0 until areasCount).forEach { products.add(parcel.readParcelable<CriteoArea>(CriteoMerchItem::class.java.classLoader)) }
                products
            }
            return CriteoMerchItem(areas)
        }

        /**
         * Returns an array of nulls sized as requested, for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<CriteoMerchItem?> {
            return arrayOfNulls(size)
        }
    }
}
