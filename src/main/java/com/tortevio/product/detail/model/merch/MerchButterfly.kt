/*
 * A butterfly item holding optional product and product-group lists and a required rendering, with
 * a lookup from a product id to its group. The parcel layout writes each list as a 0/1 presence
 * flag, then a count, then the elements, and puts the rendering last. createFromParcel reads that
 * same sequence back.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable

data class MerchButterfly(
    val products: List<CriteoProduct>?,
    val productGroups: List<ProductGroup>?,
    val rendering: ButterflyRendering
) : Item() {

    /**
     * Returns the first group whose productIds contain the id. It returns null when productGroups
     * is null or no group matches; if two groups hold the id, the earlier one wins.
     */
    fun getProductGroupByProductId(productId: String): ProductGroup? =
        productGroups?.firstOrNull { it.productIds.contains(productId) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // For example, a null list writes only 0, while two products write 1, 2 and then the
            // two parcelables.
            if (products == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(products.size)
                products.forEach { parcel.writeParcelable(it, flags) }
            }

            if (productGroups == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(productGroups.size)
                // Groups are written field by field through their own writeToParcel, so they must
                // be read back with ProductGroup.CREATOR and not readParcelable.
                productGroups.forEach { it.writeToParcel(parcel, flags) }
            }

            // The rendering is non-null, so it gets no presence flag.
            rendering.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MerchButterfly> {

        /**
         * Named arguments are evaluated in source order, so the reads below run in the same order
         * as the writes.
         */
        override fun createFromParcel(parcel: Parcel): MerchButterfly {
            return MerchButterfly(
                products = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<CriteoProduct>(count).apply {
                        repeat(count) {
                            add(parcel.readParcelable(MerchButterfly::class.java.classLoader)!!)
                        }
                    }
                },
                productGroups = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<ProductGroup>(count).apply {
                        repeat(count) {
                            add(ProductGroup.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                rendering = ButterflyRendering.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MerchButterfly?> {
            return arrayOfNulls(size)
        }
    }
}
