/*
 * Bundles optional product and product group lists with a required rendering and flattens them
 * into a Parcel. Each list is written as a presence marker, a count and its elements, and the
 * rendering goes last. CREATOR rebuilds the item by reading the same fields in the same order,
 * decoding groups and the rendering through their own CREATOR objects.
 */
package com.tortevio.core.repositories.merch.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ShowCaseItem(
        val products: List<Product>?,
        val productGroups: List<ProductGroup>?,
        val rendering: ShowCaseRendering
) : Item() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0 and no count, while an empty list writes 1 and 0, so null and
        // empty stay distinct after reading.
        this.products?.let { items ->
            dest.writeInt(1)
            dest.writeInt(items.size)
            items.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        this.productGroups?.let { items ->
            dest.writeInt(1)
            dest.writeInt(items.size)
            items.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        // The rendering has no marker because the property is non-null.
        this.rendering.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ShowCaseItem> {
        override fun createFromParcel(parcel: Parcel): ShowCaseItem = parcel.run {
            ShowCaseItem(
                    products = if (readInt() == 0) null else {
                        val productsSize = readInt()
                        mutableListOf<Product>().apply {
                            repeat(productsSize) {
                                add(parcelableCreator<Product>().createFromParcel(parcel))
                            }
                        }
                    },
                    productGroups = if (readInt() == 0) null else {
                        val productGroupsSize = readInt()
                        mutableListOf<ProductGroup>().apply {
                            repeat(productGroupsSize) {
                                add(ProductGroup.createFromParcel(parcel))
                            }
                        }
                    }, rendering = ShowCaseRendering.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ShowCaseItem?> = arrayOfNulls(size)
    }
}
