/*
 * Pairs a sub-order with an optional product list and exposes the pickup point name and product
 * icon URLs from them. It also writes both to an Android Parcel and reads them back, and the
 * reader must follow the writer's field order exactly.
 */
package com.tortevio.core.repositories.customer.data.order

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.product.data.Product
import com.tortevio.android.search.model.getProductImageUrl
import kotlinx.parcelize.parcelableCreator

class SubOrderComplete(
    var subOrder: SubOrder,
    val products: List<Product>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SubOrderComplete> {
        const val ICON_DEFAULT_SIZE = 40

        override fun createFromParcel(parcel: Parcel): SubOrderComplete {
            // Reads the sub-order, then a presence int where 0 means a null list, then a count and
            // that many products. An empty list comes back empty, not null.
            return SubOrderComplete(
                SubOrder.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0)
                    MutableList(parcel.readInt()) { _ ->
                        parcelableCreator<Product>().createFromParcel(parcel)
                    }
                else
                    null)
        }

        override fun newArray(size: Int): Array<SubOrderComplete?> {
            return arrayOfNulls(size)
        }
    }

    fun getPickUpName(): String? {
        return subOrder.delivery?.pointOfService?.name
    }

    // Image URLs of the first [take] products that have one
    fun getProductIconUrls(
        take: Int = 4
    ): List<String> {
        // Filtering before take means the limit counts only products with a non-empty image URL.
        // With five products where the second lacks one and take = 4, the first, third, fourth and
        // fifth come back. A null product list yields an empty list.
        return products?.filter {
            it.item.getProductImageUrl(ICON_DEFAULT_SIZE).isNullOrEmpty().not()
        }?.take(take)?.mapNotNull { product ->
            product.item.getProductImageUrl(ICON_DEFAULT_SIZE)
        } ?: emptyList()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        subOrder.writeToParcel(parcel, flags)
        // The 0 or 1 marker keeps a null list apart from an empty one.
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { product ->
                product.writeToParcel(parcel, flags)
            }
        }
    }

}
