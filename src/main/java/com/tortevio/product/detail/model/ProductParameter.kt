/*
 * Holds the identifiers and context for one product so they can be passed between Android
 * components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together. The optional trackingData is
 * preceded by an int flag: 1 followed by its own parcel data, or 0 alone.
 */
package com.tortevio.product.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.product.detail.model.merch.CriteoMetadata

data class ProductParameter(
    val productId: String? = null,
    val offerIds: List<String>? = null,
    val referenceValues: List<String>? = null,
    val previousAction: String? = null,
    val keywords: String? = null,
    val trackingData: CriteoMetadata? = null
) : Parcelable {

    /**
     * Removes every occurrence of the prefix, not only a leading one, so "pr-123" becomes "123";
     * stays null when referenceValues is null.
     */
    val referenceWithoutPrefix: List<String>? get() = referenceValues?.map { it.replace(PRODUCT_WEB_PREFIX, "") }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else CriteoMetadata.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeStringList(offerIds)
        parcel.writeStringList(referenceValues)
        parcel.writeString(previousAction)
        parcel.writeString(keywords)
        trackingData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val PRODUCT_WEB_PREFIX = "pr-"
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductParameter> {
            override fun createFromParcel(parcel: Parcel): ProductParameter {
                return ProductParameter(parcel)
            }

            override fun newArray(size: Int): Array<ProductParameter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
