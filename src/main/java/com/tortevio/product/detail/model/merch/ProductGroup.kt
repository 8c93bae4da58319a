/*
 * Holds a merchandising group of products with its display flags and moves it through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel share one field order: a list presence flag,
 * the count, each product, the mandatory flag as an int, then type and buttonName.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable

data class ProductGroup(
    val items: List<CriteoProduct>?,
    val isMandatory: Boolean,
    val type: String?,
    val buttonName: String?
) : Parcelable {

    /**
     * Collects the reference ids of the products and skips any product whose reference or id is
     * null. A null items list gives an empty list.
     */
    val productIds: List<String>
        get() = (this.items ?: emptyList()).mapNotNull { it.reference?.id }

    companion object CREATOR : Parcelable.Creator<ProductGroup> {

        override fun createFromParcel(parcel: Parcel): ProductGroup =
            ProductGroup(
                if (parcel.readInt() == 0)
                    null
                else ArrayList<CriteoProduct>().apply {
                    // The read count comes from the size written by writeToParcel. A null from
                    // readParcelable is skipped, so the rebuilt list can be shorter than that
                    // count.
                    repeat(parcel.readInt()) {
                        parcel.readParcelable<CriteoProduct>(ProductGroup::class.java.classLoader)?.also {
                            this.add(it)
                        }
                    }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
                )

        override fun newArray(size: Int): Array<ProductGroup?> =
            arrayOfNulls<ProductGroup>(size)
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when  {
            this.items == null -> {
                dest.writeInt(0)
            }

            else -> {
                dest.writeInt(1)
                dest.writeInt(this.items.size)
                this.items.forEach {
                    dest.writeParcelable(it, flags)
                }
            }
        }

        dest.writeInt(if (this.isMandatory) 1 else 0)
        dest.writeString(this.type)
        dest.writeString(this.buttonName)
    }
}
