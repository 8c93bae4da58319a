/*
 * Models a product group and its Parcel form: the item list goes first as a presence marker, a
 * size and the products, then the mandatory flag as an int and the two nullable strings, and
 * CREATOR reads them back in that exact order.
 */
package com.tortevio.core.repositories.merch.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ProductGroup(
        val items: List<Product>?,
        val isMandatory: Boolean,
        val type: String?,
        val buttonName: String?
) : Parcelable {

    /**
     * Skips items lacking a reference or id, so references with ids a, none and b give [a, b];
     * null items give an empty list.
     */
    val productIds: List<String>
            get() = items?.mapNotNull { it.reference?.id } ?: emptyList()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        items?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { item -> item.writeToParcel(dest, flags) }
        } ?: writeInt(0)

        writeInt(if (isMandatory) 1 else 0)

        writeString(type)
        writeString(buttonName)
    }

    companion object CREATOR : Parcelable.Creator<ProductGroup> {
        override fun createFromParcel(parcel: Parcel): ProductGroup = parcel.run {
            ProductGroup(
                    if (readInt() == 0) null else {
                        val productGroupSize = readInt()
                        mutableListOf<Product>().apply {
                            repeat(productGroupSize) {
                                add(parcelableCreator<Product>().createFromParcel(parcel))
                            }
                        }
                    },
                    readInt() != 0,
                    readString(),
                    readString())
        }

        override fun newArray(size: Int): Array<ProductGroup?> = arrayOfNulls(size)
    }
}
