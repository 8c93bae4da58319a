/*
 * MerchButterfly is an Item that holds optional product and product-group lists and a required
 * ButterflyRendering, and it overrides the parcel layout with its own. Each list is written as a 0
 * or 1 presence flag, then its size, then its elements. The rendering follows last, with no flag,
 * and the Parcel constructor reads the fields in that same order. getProductGroupByProductId finds
 * the group that lists a given product id.
 */
package com.tortevio.core.repositories.merch.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MerchButterfly(
        val products: List<Product>?,
        val productGroups: List<ProductGroup>?,
        val rendering: ButterflyRendering
) : Item() {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else mutableListOf<Product>().apply {
                for (i in 0 until parcel.readInt()) {
                    this.add(parcelableCreator<Product>().createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else mutableListOf<ProductGroup>().apply {
                for (i in 0 until parcel.readInt()) {
                    this.add(ProductGroup.CREATOR.createFromParcel(parcel))
                }
            },
            ButterflyRendering.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (productGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productGroups.size)
            productGroups.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        rendering.writeToParcel(parcel, flags)
    }

    fun getProductGroupByProductId(productId: String): ProductGroup? {
        // Returns the first group, in list order, whose productIds contain the id, or null when
        // productGroups is null or nothing matches.
        return productGroups?.firstOrNull { it.productIds.contains(productId) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchButterfly> {
            override fun createFromParcel(parcel: Parcel): MerchButterfly {
                return MerchButterfly(parcel)
            }

            override fun newArray(size: Int): Array<MerchButterfly?> {
                return arrayOfNulls(size)
            }
        }
    }
}
