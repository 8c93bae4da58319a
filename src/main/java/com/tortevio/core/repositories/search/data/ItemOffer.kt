/*
 * Pairs a search item with the offer selected for it, if any, so both travel in one Parcel. The
 * item is written first by its own writeToParcel. It is followed by a presence int, and then the
 * offer only when that int is 1.
 */
package com.tortevio.core.repositories.search.data

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.android.search.model.SearchItem
import com.tortevio.core.repositories.search.data.offer.SearchOffer

data class ItemOffer (val product: SearchItem, val offerSelected: SearchOffer?) :
        Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemOffer> = object : Parcelable.Creator<ItemOffer> {
            override fun createFromParcel(source: Parcel): ItemOffer = ItemOffer(source)
            override fun newArray(size: Int): Array<ItemOffer?> = arrayOfNulls(size)
        }
    }

    private constructor(source: Parcel) : this(
            SearchItem.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else SearchOffer.CREATOR.createFromParcel(source)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        product.writeToParcel(dest, flags)
        // When there is no offer, only the 0 marker is written. On the reading side, the
        // constructor then reads nothing more, so any later data in the parcel stays aligned.
        if (offerSelected == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            offerSelected.writeToParcel(dest, flags)
        }
    }
}
