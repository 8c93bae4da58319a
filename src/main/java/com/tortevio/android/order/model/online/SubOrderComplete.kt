/*
 * Pairs a sub-order with an optional list of products and sends both through a Parcel: first the
 * sub-order's own data, then a presence flag, then a count and each product. createFromParcel must
 * read in exactly the order writeToParcel writes. getProductIconUrls gives a short list of icon
 * URLs at the default icon size.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.android.search.model.getProductImageUrl
import com.tortevio.product.detail.model.Product

class SubOrderComplete(
    var subOrder: SubOrder,
    val products: List<Product>? = null,
) : Parcelable {

    val pickUpName
        get() = subOrder.delivery?.pointOfService?.name

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        subOrder.writeToParcel(parcel, flag)
        // The flag 0 marks a null list, which differs from 1 followed by a count of 0 for an empty
        // list.
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) parcel.writeParcelable(product, flag)
        }
    }

    /**
     * Products with no icon URL are dropped before taking, so with take 4 and six products, two of
     * them without URLs, the four with URLs come back.
     */
    fun getProductIconUrls(take: Int = 4): List<String> = products?.filter { !it.item.getProductImageUrl(ICON_DEFAULT_SIZE).isNullOrEmpty() }
        ?.take(take)?.mapNotNull { it.item.getProductImageUrl(ICON_DEFAULT_SIZE) }
        ?: emptyList()

    companion object CREATOR : Parcelable.Creator<SubOrderComplete> {
        const val ICON_DEFAULT_SIZE = 40
        override fun createFromParcel(parcel: Parcel): SubOrderComplete {
            val subOrder = SubOrder.CREATOR.createFromParcel(parcel)
            val products: ArrayList<Product>? = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val count = parcel.readInt()
                    ArrayList<Product>(count).apply {
                        for (i in 0 until count) {
                            val product: Product? = parcel.readParcelable(SubOrderComplete::class.java.classLoader)
                            product?.let {
                                add(product)
                            }
                        }
                    }
                }
            }
            return SubOrderComplete(subOrder, products)
        }

        override fun newArray(size: Int): Array<SubOrderComplete?> {
            return arrayOfNulls(size)
        }
    }
}
