/*
 * Carries the optional color and size variant lists across a Parcel. Each list is written as a
 * presence flag, then its count, then every element through writeParcelable. createFromParcel
 * reads the colors section first and the sizes section second, so a null list comes back as null
 * and an empty list as empty.
 */
package com.tortevio.product.ui.items

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.product.variant.data.VariantValueUi

internal data class ProductVariantBinding(
    val colors: List<VariantValueUi>?,
    val sizes: List<VariantValueUi>?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A list takes the form 1, size, then its elements, or a single 0 when it is null. For
        // example, two colors write 1, then 2, then two parcelables.
        colors?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            colors.forEach { color ->
                parcel.writeParcelable(color, flags)
            }
        } ?: parcel.writeInt(0)
        sizes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            sizes.forEach { size ->
                parcel.writeParcelable(size, flags)
            }
        } ?: parcel.writeInt(0)
    }

    internal class ProductVariantBindingCreator : Parcelable.Creator<ProductVariantBinding> {
        override fun createFromParcel(parcel: Parcel): ProductVariantBinding {
            val colors = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<VariantValueUi>(count).apply {
                    repeat(count) {
                        // Elements are resolved with this class's class loader. The non-null
                        // assertion means every entry must decode to a value.
                        add(parcel.readParcelable(ProductVariantBinding::class.java.classLoader)!!)
                    }
                }
            }
            // The sizes flag sits right after the last color element, so the colors section must
            // be consumed in full first.
            val sizes = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<VariantValueUi>(count).apply {
                    repeat(count) {
                        add(parcel.readParcelable(ProductVariantBinding::class.java.classLoader)!!)
                    }
                }
            }

            return ProductVariantBinding(colors, sizes)
        }

        override fun newArray(size: Int): Array<ProductVariantBinding?> {
            return arrayOfNulls(size)
        }
    }

    internal companion object CREATOR: Parcelable.Creator<ProductVariantBinding> by ProductVariantBindingCreator()
}
