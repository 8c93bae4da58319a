/*
 * Holds optional campaign and product lists and moves them through a Parcel. For each list in
 * turn, writeToParcel emits a 1 or 0 presence marker followed by the element count and the
 * elements. CREATOR mirrors that layout, building each list with a preset capacity. Campaigns are
 * decoded through Campaign.CREATOR and products through the parcelize creator.
 */
package com.tortevio.core.repositories.merch.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class T2SItem(
        val campaigns: List<Campaign>?,
        val products: List<Product>?
) : Item() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Campaigns must be written before products because the reader treats the first marker
            // as the campaign list.
            this@T2SItem.campaigns?.let { campaigns ->
                writeInt(1)
                writeInt(campaigns.size)
                campaigns.forEach { campaign ->
                    campaign.writeToParcel(this, flags)
                }
            } ?: writeInt(0)

            this@T2SItem.products?.let { products ->
                writeInt(1)
                writeInt(products.size)
                products.forEach { product ->
                    product.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<T2SItem> {
        override fun createFromParcel(parcel: Parcel): T2SItem {
            return parcel.run {
                T2SItem(
                        if (readInt() == 0) null
                        else {
                            val size = readInt()
                            // Sizing the list from the count just read avoids regrowth; a count of
                            // 0 yields an empty, non-null list.
                            val campaigns = ArrayList<Campaign>(size)
                            for (i in 0 until size) {
                                campaigns.add(Campaign.CREATOR.createFromParcel(parcel))
                            }
                            campaigns
                        },
                        if (readInt() == 0) null
                        else {
                            val size = readInt()
                            val products = ArrayList<Product>(size)
                            for (i in 0 until size) {
                                products.add(parcelableCreator<Product>().createFromParcel(parcel))
                            }
                            products
                        }
                )
            }
        }

        override fun newArray(size: Int): Array<T2SItem?> {
            return arrayOfNulls(size)
        }
    }

}
