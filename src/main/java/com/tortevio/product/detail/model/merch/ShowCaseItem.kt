/*
 * Bundles a showcase's loose products, its product groups and its rendering settings, and flattens
 * them into a Parcel. Both lists are nullable, and each is written as a 0/1 presence flag followed
 * by a count and the elements. The rendering is always present and comes last, so reading must
 * follow the same order.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable

data class ShowCaseItem(
    val products: List<CriteoProduct>?,
    val productGroups: List<ProductGroup>?,
    val rendering: ShowCaseRendering
) : Item() {

    companion object CREATOR : Parcelable.Creator<ShowCaseItem> {
        override fun createFromParcel(parcel: Parcel): ShowCaseItem {
            return ShowCaseItem(
                if (parcel.readInt() == 0)
                    null
                else ArrayList<CriteoProduct>().apply {
                    repeat(parcel.readInt()) {
                        parcel.readParcelable<CriteoProduct>(ShowCaseItem::class.java.classLoader)?.also {
                            this.add(it)
                        }
                    }
                },
                if (parcel.readInt() == 0)
                    null
                else ArrayList<ProductGroup>().apply {
                    repeat(parcel.readInt()) {
                        // Groups are written inline by ProductGroup.writeToParcel without a class
                        // header, so they are read back with createFromParcel directly rather than
                        // readParcelable. Changing one side alone would shift every later read.
                        this.add(ProductGroup.createFromParcel(parcel))
                    }
                },
                ShowCaseRendering.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ShowCaseItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when {
            products == null -> {
                dest.writeInt(0)
            }

            else -> {
                dest.writeInt(1)
                dest.writeInt(products.size)
                products.forEach {
                    dest.writeParcelable(it, flags)
                }
            }
        }

        when {
            productGroups == null -> {
                dest.writeInt(0)
            }

            else -> {
                dest.writeInt(1)
                dest.writeInt(productGroups.size)
                productGroups.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }

        // Written last to match the final ShowCaseRendering.createFromParcel read.
        this.rendering.writeToParcel(dest, flags)
    }
}
