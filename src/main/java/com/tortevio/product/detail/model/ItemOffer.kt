/*
 * Wraps a search item together with the offer selected for it, if any, so both can pass through a
 * Parcel. Each is written as a nested Parcelable, and the private constructor reads them back
 * using this class's class loader.
 */
package com.tortevio.product.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.android.search.model.SearchItem
import com.tortevio.android.search.model.offer.SearchOffer

/**
 * @param product          the product to display
 * @param offerSelected the offer of product selected
 */
data class ItemOffer(val product : SearchItem, val offerSelected: SearchOffer?) : Parcelable {

    /**
     * The product must come back non-null, so the !! throws on a null; offerSelected may be null.
     */
    private constructor(parcel: Parcel) : this (
            parcel.readParcelable(ItemOffer::class.java.classLoader)!!,
            parcel.readParcelable(ItemOffer::class.java.classLoader)
    )

    /**
     * Writes product before offerSelected, the order the constructor reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(product, flags)
        dest.writeParcelable(offerSelected, flags)
    }

    override fun describeContents(): Int
            = 0

    companion object CREATOR : Parcelable.Creator<ItemOffer> {
        override fun createFromParcel(parcel: Parcel): ItemOffer
                = ItemOffer(parcel)

        override fun newArray(size: Int): Array<ItemOffer?>
                = arrayOfNulls(size)
    }
}
