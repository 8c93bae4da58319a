/*
 * Carries a merch campaign across Android parcels: its attributes, id, metadata, product list and
 * type. Before each nullable nested value, writeToParcel writes an int flag: 0 for null, or 1
 * followed by the value. createFromParcel reads the flags and values back in the same order.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable

data class Campaign(
    val attributes: Attributes?,
    val id: String?,
    val metadata: T2SMetaData?,
    val products: List<T2SProduct>?,
    val type: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if(attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Attributes are written inline with no class name. createFromParcel must therefore
            // read them through Attributes.CREATOR instead of readParcelable.
            attributes.writeToParcel(parcel, flags)
        }

        parcel.writeString(id)

        if(metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }


        // A product list is written as flag, count, then each product. An empty list gives flag 1
        // and count 0, so it comes back as an empty list, not as null.
        if(products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { parcel.writeParcelable(it, flags) }
        }

        parcel.writeString(type)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Campaign> {

        override fun createFromParcel(parcel: Parcel): Campaign {
            val attributes = if(parcel.readInt() == 0) null else Attributes.CREATOR.createFromParcel(parcel)
            val id = parcel.readString()
            val metadata = if(parcel.readInt() == 0) null else T2SMetaData.CREATOR.createFromParcel(parcel)
            // For example, flag 1 and count 3 make the loop read three products with this class's
            // loader.
            val products = if(parcel.readInt() == 0) null else  {
                val productsCount =  parcel.readInt()
                val products: MutableList<T2SProduct> = mutableListOf()
                (0 until productsCount).forEach { products.add(parcel.readParcelable(Campaign::class.java.classLoader)) }
            products
            }
            val type = parcel.readString()
            return Campaign(attributes, id, metadata, products, type)
        }

        override fun newArray(size: Int): Array<Campaign?> {
            return arrayOfNulls(size)
        }
    }
}
